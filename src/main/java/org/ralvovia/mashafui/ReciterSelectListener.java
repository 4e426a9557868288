/*
 * Saves the key of the item picked in the owner's tafsirSpinner as the tafsir audio id, then stops
 * and resumes playback when playCountdown allows it.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.AdapterView;

import app.audio.AudioPlayer2;
import app.config.Preferences;

class ReciterSelectListener implements AdapterView.OnItemSelectedListener {
    final PlayerMenu owner;

    ReciterSelectListener(PlayerMenu owner) {
        this.owner = owner;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        PlayerMenu.AudioItem item = (PlayerMenu.AudioItem) owner.tafsirSpinner.getAdapter().getItem(i);
        Preferences.getInstance().setTafsirAudioId(item.key);
        // stop() runs only when playCountdown is 0 or less, and resume() only if stop() returns
        // true; otherwise, including a false stop(), the countdown drops by one.
        if (owner.playCountdown <= 0 && AudioPlayer2.getInstance().stop()) {
            AudioPlayer2.getInstance().resume();
        } else {
            owner.playCountdown--;
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
