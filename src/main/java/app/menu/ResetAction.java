package app.menu;

/**
 * Once playback ends, clears both static flags, autoPlay and playing, then calls init on the
 * current menu's listener so it starts over.
 */
class ResetAction implements AudioPlayer.PlaybackCallback {
    final QuranPlayerScreen screen;

    ResetAction(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.autoPlay = false;
        QuranPlayerScreen.playing = false;
        this.screen.currentMenu.listener.init();
    }
}
