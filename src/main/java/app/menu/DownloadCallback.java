package app.menu;

class DownloadCallback implements AudioPlayer.PlaybackCallback {
    final SourceSelectCallback owner;

    DownloadCallback(SourceSelectCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        DownloadFlow f = owner.owner;
        // Plays the audio name of the flow state's child, then the downloads confirmation.
        f.owner.audioPlayer.playNamed(
            f.listener.getChild().audioName,
            new DownloadConfirmCallback(this));
    }
}
