/*
 * Runs a UI update through the storage init thread's owning activity. It shows the audio download
 * progress and player progress views and hides the player counter. Each view is looked up first
 * and skipped when absent, so layouts lacking any of them still work.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

class ShowProgressRunnable implements Runnable {

        final StorageInitThread owner;

        ShowProgressRunnable(StorageInitThread storageInitThread) {
            owner = storageInitThread;
        }

        @Override
        public void run() {
            // findViewById returns null when the current layout has no such view, and the checks
            // guard against that.
            if (owner.owner.activity.findViewById(R.id.menu_dl_audio_progress) != null) {
                owner.owner.activity.findViewById(R.id.menu_dl_audio_progress).setVisibility(View.VISIBLE);
            }

            if (owner.owner.activity.findViewById(R.id.menu_player_progress) != null) {
                owner.owner.activity.findViewById(R.id.menu_player_progress).setVisibility(View.VISIBLE);
            }

            if (owner.owner.activity.findViewById(R.id.menu_player_counter) != null) {
                owner.owner.activity.findViewById(R.id.menu_player_counter).setVisibility(View.GONE);
            }
        }
}
