/*
 * Reopens the current menu through openMenu, passing a RevisionRefreshCallback and false.
 */
package app.menu;

class ReloadCallback3 implements AudioPlayer.PlaybackCallback {
    final PlayerListener2 owner;

    ReloadCallback3(PlayerListener2 listener) {
        this.owner = listener;
    }

    @Override
    public void onFinished() {
        this.owner.owner.openMenu(this.owner.owner.currentMenu, new RevisionRefreshCallback(this), false);
    }
}
