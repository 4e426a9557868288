package app.menu;

/**
 * After a clip, sends the screen reached through the owner chain to its favorites menu, passing on
 * the callback held three parents up so that chain continues.
 */
class SeekCallback implements AudioPlayer.PlaybackCallback {
    final KeysPromptCallback owner;

    SeekCallback(KeysPromptCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.owner.parent.parent.parent.owner.screen;
        screen.goToMenuWithCallback(screen.favoritesMenu, this.owner.parent.parent.parent.callback);
    }
}
