package app.menu;

class StopSilentAction implements AudioPlayer.PlaybackCallback {
    final PlaybackListener owner;

    StopSilentAction(PlaybackListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // Unlike StopAction, this resets the current menu instead of stopping it.
        QuranPlayerScreen.playing = false;
        this.owner.prepare.state.screen.reset();
    }
}
