/*
 * After the current clip ends, calls playSilence on the player with verseIndex minus one and the
 * stored callback; for example, verseIndex 5 passes 4.
 */
package app.menu;

class PreviousVerseCallback implements AudioPlayer.PlaybackCallback {
    final AudioPlayer.PlaybackCallback callback;
    final AudioPlayer parent;
    final int verseIndex;

    PreviousVerseCallback(AudioPlayer parent, int verseIndex, AudioPlayer.PlaybackCallback callback) {
        this.parent = parent;
        this.verseIndex = verseIndex;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        this.parent.playSilence(this.verseIndex - 1, this.callback);
    }
}
