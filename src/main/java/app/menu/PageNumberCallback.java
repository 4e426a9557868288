/*
 * Speaks a number after the previous clip ends, keeping only its last three digits, so 1604 is
 * spoken as 604, and passes true and the caller's callback to playNumberAudio.
 */
package app.menu;

class PageNumberCallback implements AudioPlayer.PlaybackCallback { final QuranPlayerScreen screen;
    final int number; final AudioPlayer.PlaybackCallback callback; PageNumberCallback(QuranPlayerScreen quranPlayerScreen, int i, AudioPlayer.PlaybackCallback playbackCallback) {
        this.screen = quranPlayerScreen;
        this.number = i;
        this.callback = playbackCallback;
    }


    @Override
    public void onFinished() {
        screen.playNumberAudio(number % 1000, true, callback);
    }
}
