package app.menu;

/**
 * Plays the text of firstLoader's current entry from the owning task, then hands over to
 * DownloadsConfirmAction, which closes the chain with a confirmation clip.
 */
class DownloadAction implements AudioPlayer.PlaybackCallback {
    final ListeningTargetAction owner;

    DownloadAction(ListeningTargetAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        DownloadTask task = this.owner.task;
        task.host.audioPlayer.playNamed(task.firstLoader.getCurrent().text, new DownloadsConfirmAction(this));
    }
}
