/*
 * Runs after PlaylistLoadCallback reopens the current menu. It clears the playing flag, shows the
 * mark state's title, makes the mark state current and initialises its listener, without calling
 * goToMenu.
 */
package app.menu;

class PlaylistClearCallback implements AudioPlayer.PlaybackCallback {

    final PlaylistLoadCallback parent;

    PlaylistClearCallback(PlaylistLoadCallback parent) {
        this.parent = parent;
    }

    public void onFinished() {
        // Switch back to the mark state node and initialize it
        QuranPlayerScreen.playing = false;
        parent.mushaf.owner.setTitleText(parent.mushaf.markState.title);
        parent.mushaf.owner.currentMenu = parent.mushaf.markState;
        parent.mushaf.owner.currentMenu.listener.init();
    }
}
