/*
 * When a clip finishes, it resets the playing flag, re-allows image changes and reports a touch
 * end to the screen's gesture listener.
 */
package app.menu;

class ExitSettingsCallback implements AudioPlayer.PlaybackCallback {
    final UpdateState owner;

    ExitSettingsCallback(UpdateState owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        owner.screen.skipImageChange = false;
        owner.screen.gestureHandler.getListener().onTouchEnd();
    }
}
