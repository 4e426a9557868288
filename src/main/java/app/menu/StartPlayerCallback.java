package app.menu;

/**
 * After the hifd, revision or daily intro clip, starts the player menu.
 */
class StartPlayerCallback implements AudioPlayer.PlaybackCallback {

    final QuranPlayerScreen screen;

    StartPlayerCallback(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onFinished() {
        screen.currentMenu.listener.init();
    }
}
