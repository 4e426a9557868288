/*
 * Completion callback for the language title, used when the node was not clicked: it then plays
 * the selection prompt for that node.
 */
package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;
import app.menu.PlaylistNode;

import org.ralvovia.noortaiba.R;

class NaLanguageSelectCallback implements AudioPlayer.PlaybackCallback {

    final NaLanguageDialogListener outerListener;
    final PlaylistNode dialogHelper;

    NaLanguageSelectCallback(NaLanguageDialogListener l, PlaylistNode h) {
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
