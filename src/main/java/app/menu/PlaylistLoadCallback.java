package app.menu;

/**
 * First of two steps; PlaylistClearCallback runs once the reopened menu finishes.
 */
class PlaylistLoadCallback implements AudioPlayer.PlaybackCallback {

    final PlayerListener2 mushaf;

    PlaylistLoadCallback(PlayerListener2 mushaf) {
        this.mushaf = mushaf;
    }

    public void onFinished() {
        // Reopen the current menu, then switch to the mark state node
        mushaf.owner.openMenu(mushaf.owner.currentMenu, new PlaylistClearCallback(this), false);
    }
}
