package app.menu;

class StopCallback4 implements AudioPlayer.PlaybackCallback {
    final RecorderBinder owner;

    StopCallback4(RecorderBinder owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // Forwards completion to the RecorderBinder's next once the loaded track ends.
        owner.next.onFinished();
    }
}
