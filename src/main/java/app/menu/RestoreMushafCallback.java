package app.menu;

class RestoreMushafCallback implements AudioPlayer.PlaybackCallback {
    final MushafScreenBase owner;

    RestoreMushafCallback(MushafScreenBase owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        this.owner.owner.openMenu(this.owner.owner.currentMenu, new MushafRestoreCallback(this), false);
    }
}
