/*
 * Runs when downloadKind is not 1: after the reciter subtitle, it plays downloadSubtitle and then
 * DownloadsStopCallback.
 */
package app.menu;

class KeysTitleCallback implements AudioPlayer.PlaybackCallback {

    final ReciterTitleCallback reciterTitle;

    KeysTitleCallback(ReciterTitleCallback reciterTitle) {
        this.reciterTitle = reciterTitle;
    }

    public void onFinished() {
        reciterTitle.flow.owner.audioPlayer.playNamed(reciterTitle.flow.owner.downloadSubtitle, new DownloadsStopCallback(this));
    }
}
