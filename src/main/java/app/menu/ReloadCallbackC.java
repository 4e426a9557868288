/*
 * Reopens the current menu through openMenu with false, handing on a ReloadCallbackB that later
 * calls showReadingMode.
 */
package app.menu;

class ReloadCallbackC implements AudioPlayer.PlaybackCallback {
    final PlayerListener2 owner;

    ReloadCallbackC(PlayerListener2 listener) {
        this.owner = listener;
    }

    @Override
    public void onFinished() {
        this.owner.owner.openMenu(this.owner.owner.currentMenu, new ReloadCallbackB(this), false);
    }
}
