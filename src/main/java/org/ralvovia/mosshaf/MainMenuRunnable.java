/*
 * Resets MainScreen's audio menu, then hides the audio download and player progress views and
 * shows the player counter on the main activity.
 */
package org.ralvovia.mosshaf;

import android.view.View;

import org.ralvovia.mashafui.MainScreen;
import org.ralvovia.noortaiba.R;

/**
     * Restores progress state in menu panel.
     */
    class MainMenuRunnable implements Runnable {

        final MainActivity mainActivity;

        MainMenuRunnable(MainActivity t) {
            mainActivity = t;
        }

        @Override
        public void run() {
            MainScreen.getInstance().resetAudioMenu();
            // Each view is looked up once as a guard and again to change it, so a layout without
            // that id is skipped instead of failing on a null view.
            if (mainActivity.findViewById(R.id.menu_dl_audio_progress) != null) {
                mainActivity.findViewById(R.id.menu_dl_audio_progress).setVisibility(View.GONE);
            }
            if (mainActivity.findViewById(R.id.menu_player_progress) != null) {
                mainActivity.findViewById(R.id.menu_player_progress).setVisibility(View.GONE);
            }
            if (mainActivity.findViewById(R.id.menu_player_counter) != null) {
                mainActivity.findViewById(R.id.menu_player_counter).setVisibility(View.VISIBLE);
            }
        }
    }
