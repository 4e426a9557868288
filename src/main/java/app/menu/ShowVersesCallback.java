/*
 * After the preceding clip ends, reopens the screen's current menu and passes ResetVersesCallback
 * to run once that finishes.
 */
package app.menu;

class ShowVersesCallback implements AudioPlayer.PlaybackCallback {
    final PlayerListener2 parent;

    ShowVersesCallback(PlayerListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.parent.owner;
        screen.openMenu(screen.currentMenu, new ResetVersesCallback(this), false);
    }
}
