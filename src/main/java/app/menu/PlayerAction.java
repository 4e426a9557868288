/*
 * Plays the owning SelectionOptionsMenu's text as a named resource, then continues with
 * WorkspacePickAction, which navigates to that menu.
 */
package app.menu;

class PlayerAction implements AudioPlayer.PlaybackCallback {
    final SelectionOptionsMenu owner;

    PlayerAction(SelectionOptionsMenu obj) {
        this.owner = obj;
    }

    public void onFinished() {
        SelectionOptionsMenu obj = owner;
        obj.owner.owner.audioPlayer.playNamed(obj.text, new WorkspacePickAction(PlayerAction.this));
    }
}
