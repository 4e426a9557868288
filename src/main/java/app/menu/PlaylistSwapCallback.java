/*
 * Runs after PlaylistSwapCallback2 reopens the current menu. It clears the playing flag, makes the
 * repeat state node current, initialises its listener and then navigates to it.
 */
package app.menu;

class PlaylistSwapCallback implements AudioPlayer.PlaybackCallback {

    final PlaylistSwapCallback2 parent;

    PlaylistSwapCallback(PlaylistSwapCallback2 parent) {
        this.parent = parent;
    }

    public void onFinished() {
        // Switch to the repeat state node
        QuranPlayerScreen.playing = false;
        parent.mushaf.owner.currentMenu = parent.mushaf.repeatState;
        parent.mushaf.owner.currentMenu.listener.init();
        parent.mushaf.owner.goToMenu(parent.mushaf.owner.currentMenu);
    }
}
