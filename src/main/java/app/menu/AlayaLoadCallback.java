/*
 * Plays the keys__alaya_ clip on the screen reached through owner.parent.parent, then chains to
 * AlayaDownloadCallback, which walks back through this object to finish the sequence.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class AlayaLoadCallback implements AudioPlayer.PlaybackCallback {
    final LoadSurahCallback owner;

    AlayaLoadCallback(LoadSurahCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onFinished() {
        this.owner.parent.parent.screen.audioPlayer.playNamed(this.owner.parent.parent.screen.getResourceName(R.string.keys__alaya_), new AlayaDownloadCallback(this));
    }
}
