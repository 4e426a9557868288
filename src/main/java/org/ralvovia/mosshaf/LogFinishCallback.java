/*
 * Playback completion callback that leaves the crash log screen for the main activity once the
 * audio ends.
 */
package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;

class LogFinishCallback implements AudioPlayer.PlaybackCallback {

    final LogActivity logActivity;

    LogFinishCallback(LogActivity t) {
        logActivity = t;
    }

    @Override
    public void onFinished() {
        logActivity.startMainActivity();
    }
}
