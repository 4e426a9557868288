package app.menu;

/**
 * Runs after the settings__applied clip: clears the playing flag that SpeedSettingListener raised
 * before playing it, re-enables image changes and ends the current touch.
 */
class SpeedAppliedAction implements AudioPlayer.PlaybackCallback {
    final SpeedSettingListener action;

    SpeedAppliedAction(SpeedSettingListener action) {
        this.action = action;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        this.action.screen.skipImageChange = false;
        this.action.screen.gestureHandler.getListener().onTouchEnd();
    }
}
