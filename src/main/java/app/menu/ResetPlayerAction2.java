package app.menu;

/**
 * Does the same as ResetAction: clears autoPlay and playing, then calls init on the listener of
 * whichever menu is current when the clip ends.
 */
class ResetPlayerAction2 implements AudioPlayer.PlaybackCallback {
    final QuranPlayerScreen screen;

    ResetPlayerAction2(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.autoPlay = false;
        QuranPlayerScreen.playing = false;
        this.screen.currentMenu.listener.init();
    }
}
