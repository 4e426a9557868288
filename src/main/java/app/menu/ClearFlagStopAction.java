/*
 * When playback finishes, clears the static QuranPlayerScreen.playing flag, then calls goBack four
 * owner links up the chain.
 */
package app.menu;

class ClearFlagStopAction implements AudioPlayer.PlaybackCallback {
    final ConnectionErrorCallback owner;

    ClearFlagStopAction(ConnectionErrorCallback obj) {
        this.owner = obj;
    }

    public void onFinished() {
        QuranPlayerScreen.playing = false;
        owner.owner.owner.owner.goBack();
    }
}
