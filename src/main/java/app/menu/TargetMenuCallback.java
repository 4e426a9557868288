/*
 * Once the clip it follows ends, navigates the screen reached through AlsafhaCallback to the
 * stored node's parent, handing the stored callback to goToMenuWithCallback.
 */
package app.menu;

class TargetMenuCallback implements AudioPlayer.PlaybackCallback {

    final AlsafhaCallback parent;

    final PlaylistNode node;
    final AudioPlayer.PlaybackCallback callback;

    TargetMenuCallback(AlsafhaCallback parent, PlaylistNode node, AudioPlayer.PlaybackCallback callback) {
        this.parent = parent;
        this.node = node;
        this.callback = callback;
    }

    public void onFinished() {
        parent.screen.goToMenuWithCallback(node.getParent(),
                callback);
    }
}
