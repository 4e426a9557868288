package app.menu;

class RecordEndCallback implements AudioPlayer.PlaybackCallback {
    final RecordFinishListener owner;

    RecordEndCallback(RecordFinishListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // Clears the global playing flag before the task finishes recording.
        QuranPlayerScreen.playing = false;
        owner.owner.finishRecording();
    }
}
