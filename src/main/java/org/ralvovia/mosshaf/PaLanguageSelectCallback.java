/*
 * Completion callback for PaPlayTask: when the language-selected clip ends, it restores gestures
 * and plays the selection prompt for the task's node.
 */
package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;

import org.ralvovia.noortaiba.R;

class PaLanguageSelectCallback implements AudioPlayer.PlaybackCallback {

    final PaPlayTask playTask;

    PaLanguageSelectCallback(PaPlayTask t) {
        playTask = t;
    }

    @Override
    public void onFinished() {
        // Re-enables the overlay that PaPlayTask.init disabled, before the next prompt starts.
        playTask.splashActivity.gestureOverlay.setEnabled(true);
        playTask.splashActivity.helper.play(playTask.getNode().index, -1, playTask.splashActivity.resourceName(R.string.language__va_selection));
    }
}
