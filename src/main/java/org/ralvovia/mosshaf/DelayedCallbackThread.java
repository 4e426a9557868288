package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;

class DelayedCallbackThread extends Thread {
    final SplashActivity activity;
    final AudioPlayer.PlaybackCallback callback;

    DelayedCallbackThread(SplashActivity splashActivity, AudioPlayer.PlaybackCallback playbackCallback) {
        super();
        activity = splashActivity;
        callback = playbackCallback;
    }

    @Override
    public void run() {
        // Waits half a second, then fires the callback on this background thread. An interrupt or
        // any exception skips the callback without notice.
        try {
            Thread.sleep(500);
            callback.onFinished();
        } catch (Exception e) {
        }
    }
}
