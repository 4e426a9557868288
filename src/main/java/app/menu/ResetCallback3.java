/*
 * Clears the playing flag when the clip ends, then has the DownloadFlow refresh its buttons.
 */
package app.menu;

class ResetCallback3 implements AudioPlayer.PlaybackCallback {
    final DownloadFlow owner;

    ResetCallback3(DownloadFlow flow) {
        this.owner = flow;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        this.owner.refreshButtons();
    }
}
