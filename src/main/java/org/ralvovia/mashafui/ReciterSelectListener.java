package org.ralvovia.mashafui;

import android.view.View;
import android.widget.AdapterView;

import app.audio.AudioPlayer2;
import app.config.Preferences;

class ReciterSelectListener implements AdapterView.OnItemSelectedListener {
    final AudioPanel owner;

    ReciterSelectListener(AudioPanel owner) {
        this.owner = owner;
    }

    /**
     * Reads tafsirSpinner and stores the tafsir audio id. skipCount and playback are handled as in
     * the other spinner listeners.
     */
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        AudioPanel.AudioItem item = (AudioPanel.AudioItem) owner.tafsirSpinner.getAdapter().getItem(i);
        Preferences.getInstance().setTafsirAudioId(item.audioId);
        if (owner.skipCount <= 0 && AudioPlayer2.getInstance().stop()) {
            AudioPlayer2.getInstance().resume();
        } else {
            owner.skipCount--;
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
