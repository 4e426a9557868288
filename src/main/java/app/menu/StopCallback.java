package app.menu;

/**
 * After the mushaf download was stopped or deleted, announces the new state again.
 */
class StopCallback implements AudioPlayer.PlaybackCallback {

    final MosshafDownloadState owner;

    StopCallback(MosshafDownloadState owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        owner.init();
    }
}
