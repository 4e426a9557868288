package app.menu;

/**
 * When a clip ends, clears the screen's skipImageChange flag and sends a touch-end event to the
 * gesture handler's current listener.
 */
class PlaybackResetCallback implements AudioPlayer.PlaybackCallback {
    final QuranPlayerScreen owner;

    PlaybackResetCallback(QuranPlayerScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        this.owner.skipImageChange = false;
        this.owner.gestureHandler.getListener().onTouchEnd();
    }
}
