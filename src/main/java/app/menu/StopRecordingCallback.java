/*
 * Once the closing clip ends, clears the playing and recordingActive flags, replays the main audio
 * player, and stops the log player through stopAndSuppress.
 */
package app.menu;

class StopRecordingCallback implements AudioPlayer.PlaybackCallback {
    final PlayerListener2 mushaf; StopRecordingCallback(PlayerListener2 mushafScreenBase) { this.mushaf = mushafScreenBase; }


    @Override
    public void onFinished() {
        mushaf.owner.playing = false;
        mushaf.owner.recordingActive = false;
        mushaf.owner.audioPlayer.replay();
        mushaf.owner.logPlayer.stopAndSuppress();
    }
}
