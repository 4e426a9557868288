package org.ralvovia.mashafui;

import android.view.View;
import android.widget.AdapterView;

import app.audio.AudioPlayer2;
import app.config.Preferences;

class AudioSelectListener implements AdapterView.OnItemSelectedListener {
    final AudioPanel owner;

    AudioSelectListener(AudioPanel owner) {
        this.owner = owner;
    }

    /**
     * Stores the chosen tarjama audio id. A positive skipCount is only decremented. Otherwise
     * playback resumes when stop() returns true.
     */
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        AudioPanel.AudioItem item = (AudioPanel.AudioItem) owner.tarjamaSpinner.getAdapter().getItem(i);
        Preferences.getInstance().setTarjamaAudioId(item.audioId);
        if (owner.skipCount <= 0 && AudioPlayer2.getInstance().stop()) {
            AudioPlayer2.getInstance().resume();
        } else {
            owner.skipCount--;
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
