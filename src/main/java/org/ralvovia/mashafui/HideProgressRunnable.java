/*
 * UI-thread step posted by StorageInitThread when media setup ends. It marks media as checked,
 * resets the audio menu, hides both progress views and shows the player counter.
 */
package org.ralvovia.mashafui;

import android.view.View;

import app.config.Preferences;
import org.ralvovia.noortaiba.R;

class HideProgressRunnable implements Runnable {
    final StorageInitThread owner;

    HideProgressRunnable(StorageInitThread owner) {
        this.owner = owner;
    }

    public void run() {
        Preferences.getInstance().setMediaChecked(true);
        MainScreen.getInstance().resetAudioMenu();
        // Each view is looked up and null-checked on its own, so a layout lacking any of these ids
        // just skips that view instead of throwing.
        if (owner.owner.activity.findViewById(R.id.menu_dl_audio_progress) != null) {
            owner.owner.activity.findViewById(R.id.menu_dl_audio_progress).setVisibility(View.GONE);
        }
        if (owner.owner.activity.findViewById(R.id.menu_player_progress) != null) {
            owner.owner.activity.findViewById(R.id.menu_player_progress).setVisibility(View.GONE);
        }
        if (owner.owner.activity.findViewById(R.id.menu_player_counter) != null) {
            owner.owner.activity.findViewById(R.id.menu_player_counter).setVisibility(View.VISIBLE);
        }
    }
}
