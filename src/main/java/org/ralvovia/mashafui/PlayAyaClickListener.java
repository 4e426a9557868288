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
        String suwar = (String) this.owner.suraSpinner.getSelectedItem();
        // Aya items must begin with a three-digit number and sura items need a number after their
        // first space, or valueOf throws.
        AudioPlayer2.getInstance().play(Integer.valueOf(((String) this.owner.ayaSpinner.getSelectedItem()).substring(0, 3)).intValue(), Integer.valueOf(suwar.substring(suwar.indexOf(" ") + 1)).intValue());
    }
}
