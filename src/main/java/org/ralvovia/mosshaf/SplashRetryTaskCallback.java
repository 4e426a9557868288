/*
 * Completion callback for SplashPlayTaskTwo: when the clip ends, it restores gestures and plays
 * the selection prompt for the task's node.
 */
package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;

import org.ralvovia.noortaiba.R;

class SplashRetryTaskCallback implements AudioPlayer.PlaybackCallback {

    final SplashPlayTaskTwo playTask;

    SplashRetryTaskCallback(SplashPlayTaskTwo t) {
        playTask = t;
    }

    @Override
    public void onFinished() {
        // Re-enables the overlay that SplashPlayTaskTwo.init disabled.
        playTask.splashActivity.gestureOverlay.setEnabled(true);
        playTask.splashActivity.helper.play(playTask.getNode().index, -1, playTask.splashActivity.resourceName(R.string.language__va_selection));
    }
}
