/*
 * Completion callback for the language title, used when the node was not clicked: it plays the
 * selection prompt for the same node.
 */
package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;
import app.menu.PlaylistNode;

import org.ralvovia.noortaiba.R;

class SplashLanguageDismissCallback implements AudioPlayer.PlaybackCallback {

    final SplashLanguageDialogListener outerListener;
    final PlaylistNode dialogHelper;

    SplashLanguageDismissCallback(SplashLanguageDialogListener l, PlaylistNode h) {
        outerListener = l;
        dialogHelper = h;
    }

    @Override
    public void onFinished() {
        // Uses the node captured at construction, so the prompt matches the title that was just
        // played.
        outerListener.splashActivity.helper.play(dialogHelper.index, -1, outerListener.splashActivity.resourceName(R.string.language__va_selection));
    }
}
