/*
 * Plays the language title for a menu node, then chains a second prompt: the how-to clip when
 * clicked, the selection clip otherwise.
 */
package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;
import app.menu.PlaylistNode;

import org.ralvovia.noortaiba.R;

class NaLanguageDialogListener implements PlaylistNode.MenuCallback {

    final SplashActivity splashActivity;

    NaLanguageDialogListener(SplashActivity t) {
        splashActivity = t;
    }

    @Override
    public void show(PlaylistNode h, AudioPlayer.PlaybackCallback callback, boolean clicked) {
        // Both branches play the same title track with -1 as the second index; only the completion
        // callback, and so the follow-up clip, differs.
        if (clicked) {
            splashActivity.helper.playWithCallback(h.index, -1, splashActivity.resourceName(R.string.language__title), new NaLanguageHowCallback(this, h));
        } else {
            splashActivity.helper.playWithCallback(h.index, -1, splashActivity.resourceName(R.string.language__title), new NaLanguageSelectCallback(this, h));
        }
    }
}
