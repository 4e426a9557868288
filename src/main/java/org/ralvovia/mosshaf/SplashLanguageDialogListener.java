/*
 * Plays the language title for a menu node, then chains LangHowCallback when clicked or
 * SplashLanguageDismissCallback otherwise.
 */
package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;
import app.menu.PlaylistNode;

import org.ralvovia.noortaiba.R;

class SplashLanguageDialogListener implements PlaylistNode.MenuCallback {

    final SplashActivity splashActivity;

    SplashLanguageDialogListener(SplashActivity t) {
        splashActivity = t;
    }

    @Override
    public void show(PlaylistNode h, AudioPlayer.PlaybackCallback callback, boolean clicked) {
        // Both branches play the same title track with -1 as the second index; only the completion
        // callback, and so the follow-up clip, differs.
        if (clicked) {
            splashActivity.helper.playWithCallback(h.index, -1, splashActivity.resourceName(R.string.language__title), new LangHowCallback(this, h));
        } else {
            splashActivity.helper.playWithCallback(h.index, -1, splashActivity.resourceName(R.string.language__title), new SplashLanguageDismissCallback(this, h));
        }
    }
}
