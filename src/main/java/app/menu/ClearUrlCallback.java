package app.menu;

class ClearUrlCallback implements AudioPlayer.PlaybackCallback {
    final ClearScreenBase owner;

    ClearUrlCallback(ClearScreenBase owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        this.owner.owner.owner.owner.currentMenu.audio.currentTrack = "";
    }
}
