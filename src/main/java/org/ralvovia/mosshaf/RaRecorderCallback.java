/*
 * Completion callback for the recorder name clip: it plays the how-to prompt for the same node,
 * addressed by parent index and node index.
 */
package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;
import app.menu.PlaylistNode;

import org.ralvovia.noortaiba.R;

class RaRecorderCallback implements AudioPlayer.PlaybackCallback {

    final RaRecorderDialogListener outerListener;
    final PlaylistNode dialogHelper;

    RaRecorderCallback(RaRecorderDialogListener l, PlaylistNode h) {
        outerListener = l;
        dialogHelper = h;
    }

    @Override
    public void onFinished() {
        // Uses the same parent and node indices as the name clip, so the prompt belongs to that
        // recorder.
        outerListener.splashActivity.helper.play(dialogHelper.getParent().index, dialogHelper.index, outerListener.splashActivity.resourceName(R.string.language__va_how));
    }
}
