package app.menu;

class StopAction implements AudioPlayer.PlaybackCallback {
    final PlaybackListener owner;

    StopAction(PlaybackListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // Clears playing, then leaves the player the way Up does.
        QuranPlayerScreen.playing = false;
        this.owner.prepare.state.screen.currentMenu.listener.onUp();
    }
}
