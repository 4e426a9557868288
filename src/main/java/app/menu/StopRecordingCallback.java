package app.menu;

class StopRecordingCallback implements AudioPlayer.PlaybackCallback {
    final MushafScreenBase mushaf; StopRecordingCallback(MushafScreenBase mushafScreenBase) { this.mushaf = mushafScreenBase; }


    @Override
    public void onFinished() {
        // Clears both flags, resumes the player, then empties the log.
        mushaf.owner.playing = false;
        mushaf.owner.recordingActive = false;
        mushaf.owner.audioPlayer.replay();
        mushaf.owner.logPlayer.clear();
    }
}
