/*
 * Does the same as ResetCallback2: clears playing and skipImageChange, then sends a touch end to
 * the gesture listener.
 */
package app.menu;

class ResetCallbackAlt implements AudioPlayer.PlaybackCallback {
    final WakeSettingsDialog owner;

    ResetCallbackAlt(WakeSettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        owner.activity.skipImageChange = false;
        owner.activity.gestureHandler.getListener().onTouchEnd();
    }
}
