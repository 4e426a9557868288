/*
 * After a clip ends, it quietly plays the clip named by the text of the owner node's current
 * entry.
 */
package app.menu;

class ExpandInfoCallback implements AudioPlayer.PlaybackCallback {
    final AboutVersionsState owner;

    ExpandInfoCallback(AboutVersionsState owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        owner.screen.audioPlayer.playNamedQuiet(owner.getNode().getCurrent().text);
    }
}
