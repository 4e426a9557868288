package app.menu;

class RecordEndCallback implements AudioPlayer.PlaybackCallback {
    final RecordFinishListener owner;

    RecordEndCallback(RecordFinishListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // Clears the global playing flag before the recording-ended path runs.
        QuranPlayerScreen.playing = false;
        new RecordingCallback2(owner.owner).onPaused(null);
    }
}
