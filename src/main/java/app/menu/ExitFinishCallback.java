/*
 * After a clip ends, it clears the playing flag, allows image changes again and signals a touch
 * end to the gesture listener.
 */
package app.menu;

class ExitFinishCallback implements AudioPlayer.PlaybackCallback {
    final UpdateState owner;

    ExitFinishCallback(UpdateState owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        owner.screen.skipImageChange = false;
        owner.screen.gestureHandler.getListener().onTouchEnd();
    }
}
