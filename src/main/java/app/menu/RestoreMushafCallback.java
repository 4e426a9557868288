package app.menu;

/**
 * Once a clip ends, reopens the owner's current menu through openMenu, passing
 * MushafRestoreCallback as the follow-up and false as the last argument.
 */
class RestoreMushafCallback implements AudioPlayer.PlaybackCallback {
    final PlayerListener2 owner;

    RestoreMushafCallback(PlayerListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        this.owner.owner.openMenu(this.owner.owner.currentMenu, new MushafRestoreCallback(this), false);
    }
}
