package app.menu;

/**
 * Ends a restore chain: it lowers the playing flag, links markState to verseState through
 * setParentOnly, makes markState the current menu and runs its listener's init.
 */
class MushafRestoreCallback implements AudioPlayer.PlaybackCallback {
    final RestoreMushafCallback owner;

    MushafRestoreCallback(RestoreMushafCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        this.owner.owner.markState.setParentOnly(this.owner.owner.verseState);
        this.owner.owner.owner.currentMenu = this.owner.owner.markState;
        this.owner.owner.owner.currentMenu.listener.init();
    }
}
