package app.menu;

class PlaybackResetCallback implements AudioPlayer.PlaybackCallback {
    final ResetScreenBase owner;

    PlaybackResetCallback(ResetScreenBase owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        this.owner.screen.skipImageChange = false;
        this.owner.screen.gestureHandler.getPlayer().resume();
    }
}
