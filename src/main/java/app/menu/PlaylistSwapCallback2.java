package app.menu;

/**
 * First of two steps; PlaylistSwapCallback switches to the repeat node after the menu is reopened.
 */
class PlaylistSwapCallback2 implements AudioPlayer.PlaybackCallback {

    final PlayerListener2 mushaf;

    PlaylistSwapCallback2(PlayerListener2 mushaf) {
        this.mushaf = mushaf;
    }

    public void onFinished() {
        // Reopen the current menu, then switch to the repeat state node
        mushaf.owner.openMenu(mushaf.owner.currentMenu, new PlaylistSwapCallback(this), false);
    }
}
