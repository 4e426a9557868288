package org.ralvovia.mashafui;

import app.audio.AudioController;
import app.audio.AudioPlayer2;

/**
 * Only two events act here: completion shows the playback state, and success stops the shared
 * AudioPlayer2. The other events are ignored.
 */
class PlayerCallbackAdapter implements AudioController.PlaybackListener {
    final FeedbackMenu menu;

    PlayerCallbackAdapter(FeedbackMenu feedbackMenu) {
        this.menu = feedbackMenu;
    }

    @Override
    public void onComplete() {
        this.menu.showPlaybackReady();
    }

    @Override
    public void onEnd(int i) {
    }

    @Override
    public void onAboutToPlay(int i, int i2) {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onSuccess() {
        AudioPlayer2.getInstance().stop();
    }
}
