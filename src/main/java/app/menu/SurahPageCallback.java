package app.menu;

class SurahPageCallback implements AudioPlayer.PlaybackCallback { final QuranPlayerScreen screen;
    final int number; final AudioPlayer.PlaybackCallback callback; SurahPageCallback(QuranPlayerScreen quranPlayerScreen, int i, AudioPlayer.PlaybackCallback playbackCallback) {
        this.screen = quranPlayerScreen;
        this.number = i;
        this.callback = playbackCallback;
    }


    @Override
    public void onFinished() {
        // % 100 keeps the last two digits, so 114 is spoken as 14.
        screen.playNumberAudio(
                number % 100,
                true, callback);
    }
}
