package app.menu;

class RiwayatCallback implements PlaylistNode.MenuCallback {

    final QuranPlayerScreen screen;

    RiwayatCallback(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    /**
     * Always delegates to the child menu's callback with fromPrompt set to false, whatever was
     * passed in.
     */
    public void show(PlaylistNode node, final AudioPlayer.PlaybackCallback callback, boolean fromPrompt) {
        // Redirect to the target
        node.getCurrent().callback.show(node.getCurrent(), callback, false);
    }
}
