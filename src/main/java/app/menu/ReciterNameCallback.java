package app.menu;

/**
 * 朗读者名称回调
 * 播放所选项的语音名称
 */
class ReciterNameCallback implements AudioPlayer.PlaybackCallback {
    final ReciterChooserCallback owner;

    ReciterNameCallback(ReciterChooserCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // Three owner hops reach the DownloadFlow. The grandchild of its selection holds the audio
        // name that is played.
        DownloadFlow f = owner.owner.owner;
        f.owner.audioPlayer.playNamed(
            f.listener.getChild().getChild().audioName,
            new DownloadsConfirmCallback(this));
    }
}
