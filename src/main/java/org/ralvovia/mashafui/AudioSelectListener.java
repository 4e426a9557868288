/*
 * Saves the tarjama audio chosen in the owner's tarjamaSpinner as a preference, then stops and
 * resumes playback when the owner's playCountdown allows it.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.AdapterView;

import app.audio.AudioPlayer2;
import app.config.Preferences;

class AudioSelectListener implements AdapterView.OnItemSelectedListener {
    final PlayerMenu owner;

    AudioSelectListener(PlayerMenu owner) {
        this.owner = owner;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        PlayerMenu.AudioItem item = (PlayerMenu.AudioItem) owner.tarjamaSpinner.getAdapter().getItem(i);
        Preferences.getInstance().setTarjamaAudioId(item.key);
        // stop() runs only when playCountdown is 0 or less, and resume() only if stop() returns
        // true; in every other case, including a false stop(), the countdown drops by one and can
        // go below zero.
        if (owner.playCountdown <= 0 && AudioPlayer2.getInstance().stop()) {
            AudioPlayer2.getInstance().resume();
        } else {
            owner.playCountdown--;
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
