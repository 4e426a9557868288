/*
 * Last link of ReloadCallbackC's chain: clears playing, then calls showReadingMode on the object
 * reached through owner.owner.owner.
 */
package app.menu;

class ReloadCallbackB implements AudioPlayer.PlaybackCallback {
    final ReloadCallbackC owner;

    ReloadCallbackB(ReloadCallbackC callback) {
        this.owner = callback;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        this.owner.owner.owner.showReadingMode();
    }
}
