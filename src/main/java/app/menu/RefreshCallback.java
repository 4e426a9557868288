package app.menu;

/**
 * At the root, after "exiting", speaks the root's exit confirmation.
 */
class RefreshCallback implements AudioPlayer.PlaybackCallback {

    final PlayerListener2 owner;

    RefreshCallback(PlayerListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        owner.owner.openMenu(owner.owner.currentMenu, null, false);
    }
}
