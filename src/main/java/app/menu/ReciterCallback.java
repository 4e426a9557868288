/*
 * After the by-reciter clip ends, it plays the clip named by the activity's reciterKey, then hands
 * off to DownloadStopAction.
 */
package app.menu;

class ReciterCallback implements AudioPlayer.PlaybackCallback {
    final ReciterInfoCallback owner;

    ReciterCallback(ReciterInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        owner.owner
                .owner.activity.audioPlayer.playNamed(
                owner.owner.owner.activity.reciterKey, new DownloadStopAction(this));
    }
}
