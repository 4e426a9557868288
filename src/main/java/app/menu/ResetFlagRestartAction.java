package app.menu;

/**
 * Clears the playing flag and goes back.
 */
class ResetFlagRestartAction implements AudioPlayer.PlaybackCallback {
    final DownloadTask owner;

    ResetFlagRestartAction(DownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // Clears the playing flag before navigating back from the host screen.
        QuranPlayerScreen.playing = false;
        owner.host.goBack();
    }
}
