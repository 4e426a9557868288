package app.menu;

class StopSilentAction implements AudioPlayer.PlaybackCallback {
    final PlaybackListener owner;

    StopSilentAction(PlaybackListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // Unlike StopAction, this goes back instead of leaving through Up.
        QuranPlayerScreen.playing = false;
        this.owner.prepare.state.screen.goBack();
    }
}
