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
        // Three owner hops reach the DownloadFlow. The grandchild of its reciter list holds the audio
        // name that is played (the chosen reciter).
        DownloadFlow f = owner.owner.owner;
        f.owner.audioPlayer.playNamed(
            f.reciterNode.getCurrent().getCurrent().text,
            new DownloadsConfirmCallback(this));
    }
}
