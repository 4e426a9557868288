package app.menu;

class StopPlayAction implements AudioPlayer.PlaybackCallback {
    final AddHifdCallbacks owner;

    StopPlayAction(AddHifdCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // Clears playing before stopping the owner's owner.
        QuranPlayerScreen.playing = false;
        this.owner.owner.stop();
    }
}
