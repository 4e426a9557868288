/*
 * Menu callback for the language root. Showing it ignores all three arguments and plays the
 * language-selection prompt in currentSpeaker mode, and LangCallback then replays it in modeOne.
 */
package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;
import app.menu.LanguageManager;
import app.menu.PlaylistNode;

import org.ralvovia.noortaiba.R;

class LangOptionListener implements PlaylistNode.MenuCallback {
    final SplashActivity activity;
    LangOptionListener(SplashActivity activity){
        this.activity=activity;
    }
    @Override
    public void show(PlaylistNode itemToPlay, AudioPlayer.PlaybackCallback afterCallback, boolean enqueued) {
        activity.helper.playWithCallback(LanguageManager.currentSpeaker, -1, activity.resourceName(R.string.language__lang_selection), new LangCallback(this));
    }
}
