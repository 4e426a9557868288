/*
 * Completion callback for the language title, used when the node was clicked: it then plays the
 * how-to clip for the same node.
 */
package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;
import app.menu.PlaylistNode;

import org.ralvovia.noortaiba.R;

class IndexLanguageHowCallback implements AudioPlayer.PlaybackCallback {

    final IndexLanguageDialogListener outerListener;
    final PlaylistNode dialogHelper;

    IndexLanguageHowCallback(IndexLanguageDialogListener l, PlaylistNode h) {
        outerListener = l;
        dialogHelper = h;
    }

    @Override
    public void onFinished() {
        // Uses the node captured at construction, so the follow-up targets the node whose title
        // was just played.
        outerListener.splashActivity.helper.play(dialogHelper.index, -1, outerListener.splashActivity.resourceName(R.string.language__lang_how));
    }
}
