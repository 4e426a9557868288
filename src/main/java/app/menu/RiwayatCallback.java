package app.menu;

class RiwayatCallback implements PlaylistNode.MenuCallback {

    final QuranPlayerScreen screen;

    RiwayatCallback(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    /**
     * Always announces the current child, as openMenu does, with append set to false, whatever was
     * passed in.
     */
    public void show(PlaylistNode node, final AudioPlayer.PlaybackCallback callback, boolean fromPrompt) {
        // Redirect to the target
        screen.openMenu(node.getCurrent(), callback, false);
    }
}
