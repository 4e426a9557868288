package app.menu;

class StopAction implements AudioPlayer.PlaybackCallback {
    final PlaybackListener owner;

    StopAction(PlaybackListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // Clears playing before stopping the current menu three owners up.
        QuranPlayerScreen.playing = false;
        this.owner.prepare.state.screen.stop();
    }
}
