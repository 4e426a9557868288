/*
 * After the empty-list clip, clears the playing flag and returns to the revision menu through the
 * action's onUp.
 */
package app.menu;

class KeysListCallback implements AudioPlayer.PlaybackCallback {

    final KeysListAction parent;

    KeysListCallback(KeysListAction parent) {
        this.parent = parent;
    }

    public void onFinished() {
        QuranPlayerScreen.playing = false;
        parent.onUp();
    }
}
