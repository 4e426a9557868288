/*
 * Ignores noStats and plays the node's repeat value through playMinutes with the caller's
 * callback, with no spoken prefix.
 */
package app.menu;

class ResumePlaybackDialog implements PlaylistNode.MenuCallback {
    final QuranPlayerScreen screen;

    ResumePlaybackDialog(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean noStats) {
        screen.playMinutes(node.repeat, callback);
    }
}
