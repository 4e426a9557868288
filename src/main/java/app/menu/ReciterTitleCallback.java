/*
 * Picks the download announcement branch. When downloadKind is 1, it plays downloadSubtitle and
 * then ReciterListCallback. Any other value plays downloadReciterSubtitle and then
 * KeysTitleCallback.
 */
package app.menu;

class ReciterTitleCallback implements AudioPlayer.PlaybackCallback {

    final DownloadFlow flow;

    ReciterTitleCallback(DownloadFlow flow) {
        this.flow = flow;
    }

    public void onFinished() {
        if (flow.owner.downloadKind == 1) {
            flow.owner.audioPlayer.playNamed(flow.owner.downloadSubtitle, new ReciterListCallback(this));
        } else {
            flow.owner.audioPlayer.playNamed(flow.owner.downloadReciterSubtitle, new KeysTitleCallback(this));
        }
    }
}
