/*
 * When the clip ends, clears the playing flag and calls goBack on the object reached through
 * owner.parent.owner.
 */
package app.menu;

class ReleaseCallback implements AudioPlayer.PlaybackCallback {
    final DownloadListener owner;

    ReleaseCallback(DownloadListener listener) {
        this.owner = listener;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        this.owner.parent.owner.goBack();
    }
}
