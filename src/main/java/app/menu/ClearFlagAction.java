/*
 * When playback finishes, clears the static QuranPlayerScreen.playing flag and calls goBack on the
 * owner's owner.
 */
package app.menu;

class ClearFlagAction implements AudioPlayer.PlaybackCallback {
    final SelectionCallback2 owner;

    ClearFlagAction(SelectionCallback2 obj) {
        this.owner = obj;
    }

    public void onFinished() {
        QuranPlayerScreen.playing = false;
        owner.owner.goBack();
    }
}
