/*
 * After the juz clip ends, it plays the node's repeat value through the screen's playMinutes and
 * passes the caller's callback on.
 */
package app.menu;

class JuzCallback implements AudioPlayer.PlaybackCallback {
    final PlayJuzDialog owner;
    final PlaylistNode node;
    final AudioPlayer.PlaybackCallback callback;

    JuzCallback(PlayJuzDialog owner, PlaylistNode node, AudioPlayer.PlaybackCallback callback) {
        this.owner = owner;
        this.node = node;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        owner.screen.playMinutes(node.repeat, callback);
    }
}
