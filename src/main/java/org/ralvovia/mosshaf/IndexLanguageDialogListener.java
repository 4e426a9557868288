/*
 * Plays the language title for a menu node, then chains a second prompt: the how-to clip when the
 * node was clicked, the selection clip otherwise.
 */
package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;
import app.menu.PlaylistNode;

import org.ralvovia.noortaiba.R;

class IndexLanguageDialogListener implements PlaylistNode.MenuCallback {

    final SplashActivity splashActivity;

    IndexLanguageDialogListener(SplashActivity t) {
        splashActivity = t;
    }

    @Override
    public void show(PlaylistNode h, AudioPlayer.PlaybackCallback callback, boolean clicked) {
        // Both branches play the same title track with -1 as the second index; only the completion
        // callback differs, and it picks the follow-up clip.
        if (clicked) {
            splashActivity.helper.playWithCallback(h.index, -1, splashActivity.resourceName(R.string.language__title), new IndexLanguageHowCallback(this, h));
        } else {
            splashActivity.helper.playWithCallback(h.index, -1, splashActivity.resourceName(R.string.language__title), new IndexLanguageSelectCallback(this, h));
        }
    }
}
