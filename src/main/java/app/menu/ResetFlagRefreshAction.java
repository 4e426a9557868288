package app.menu;

/**
 * Clears the playing flag and refreshes the labels.
 */
class ResetFlagRefreshAction implements AudioPlayer.PlaybackCallback {
    final DownloadTask owner;

    ResetFlagRefreshAction(DownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // The flag is reset before refreshLabels runs, so that call sees playback as ended.
        QuranPlayerScreen.playing = false;
        owner.refreshLabels();
    }
}
