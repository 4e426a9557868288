/*
 * Completion callback for SplashPlayTask: when the language-selected clip ends, it restores
 * gestures and plays the selection prompt.
 */
package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;

import org.ralvovia.noortaiba.R;

class SplashLanguageRetryCallback implements AudioPlayer.PlaybackCallback {

    final SplashPlayTask playTask;

    SplashLanguageRetryCallback(SplashPlayTask t) {
        playTask = t;
    }

    @Override
    public void onFinished() {
        // Re-enables the overlay that SplashPlayTask.init disabled.
        playTask.splashActivity.gestureOverlay.setEnabled(true);
        playTask.splashActivity.helper.play(playTask.getNode().index, -1, playTask.splashActivity.resourceName(R.string.language__va_selection));
    }
}
