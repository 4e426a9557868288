package app.menu;

/**
 * When a clip ends, lowers the playing flag and opens the index menu on the owner's host.
 */
class StopCallback3 implements AudioPlayer.PlaybackCallback {
    final FavoritesToggleOption owner;

    StopCallback3(FavoritesToggleOption owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        this.owner.host.openIndexMenu();
    }
}
