package org.ralvovia.mashafui;

import app.audio.AudioController;
import app.audio.AudioPlayer2;

/**
 * Only two events act here: ready shows the playback state, and success stops the shared
 * AudioPlayer2. Progress, position, pause and stop are ignored.
 */
class PlayerCallbackAdapter implements AudioController.PlaybackListener {
    final FeedbackMenu menu;

    PlayerCallbackAdapter(FeedbackMenu feedbackMenu) {
        this.menu = feedbackMenu;
    }

    @Override
    public void onReady() {
        this.menu.showPlaybackReady();
    }

    @Override
    public void onProgress(int i) {
    }

    @Override
    public void onPositionChanged(int i, int i2) {
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onSuccess() {
        AudioPlayer2.getInstance().stop();
    }
}
