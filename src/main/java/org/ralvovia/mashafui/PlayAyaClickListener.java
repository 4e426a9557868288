package org.ralvovia.mashafui;

import android.view.View;

import app.audio.AudioPlayer2;

class PlayAyaClickListener implements View.OnClickListener {
    final PlayerMenu owner;

    PlayAyaClickListener(PlayerMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String ayat = (String) this.owner.ayaSpinner.getSelectedItem();
        // Sura items begin with a three-digit number ("002.name (n)") and aya items carry the
        // number after their first space ("Aya 5").
        AudioPlayer2.getInstance().play(Integer.valueOf(((String) this.owner.suraSpinner.getSelectedItem()).substring(0, 3)).intValue(), Integer.valueOf(ayat.substring(ayat.indexOf(" ") + 1)).intValue());
    }
}
