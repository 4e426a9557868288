/*
 * After a WakeSettingsDialog prompt, clears the playing flag and skipImageChange, then sends a
 * touch end to the current gesture listener.
 */
package app.menu;

class ResetCallback2 implements AudioPlayer.PlaybackCallback {
    final WakeSettingsDialog owner;

    ResetCallback2(WakeSettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        owner.activity.skipImageChange = false;
        owner.activity.gestureHandler.getListener().onTouchEnd();
    }
}
