/*
 * Once playback finishes, resets the screen's playing and skipImageChange flags and calls
 * onTouchEnd on the current gesture listener.
 */
package app.menu;

class ResetRecordingCallback implements AudioPlayer.PlaybackCallback {
    final BlackscreenOptionItem owner; ResetRecordingCallback(BlackscreenOptionItem blackscreenOptionItem) { this.owner = blackscreenOptionItem; }


    @Override
    public void onFinished() {
        owner.screen.playing = false;
        owner.screen.skipImageChange = false;
        owner.screen.gestureHandler.getListener().onTouchEnd();
    }
}
