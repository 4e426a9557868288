package app.menu;

/**
 * Speaks the MinuteAction's number with playNumberAudio, passing true, then continues to
 * MinuteKeysAction for the final label.
 */
class MinuteSelectAction implements AudioPlayer.PlaybackCallback {
    final MinuteAction owner;

    MinuteSelectAction(MinuteAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        MinuteAction action = this.owner;
        action.screen.playNumberAudio(action.minute, true, new MinuteKeysAction(this));
    }
}
