package app.menu;

/**
 * Recitation download, after "by reciter": speaks the chosen reciter, then the confirmation.
 */
class ShowDownloadsAction implements AudioPlayer.PlaybackCallback {

    final ReciterKeysAction owner;

    ShowDownloadsAction(ReciterKeysAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        DownloadTask task = owner.action.task;
        task.host.audioPlayer.playNamed(task.secondLoader.getCurrent().getCurrent().text,
                new DownloadsConfirmAction(new DownloadAction(owner.action)));
    }
}
