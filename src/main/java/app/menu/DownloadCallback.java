package app.menu;

class DownloadCallback implements AudioPlayer.PlaybackCallback {
    final SourceSelectCallback owner;

    DownloadCallback(SourceSelectCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        DownloadFlow f = owner.owner;
        // Plays the audio name of the chosen mushaf, then the downloads confirmation.
        f.owner.audioPlayer.playNamed(
            f.mosshafNode.getCurrent().text,
            new DownloadConfirmCallback(this));
    }
}
