package app.menu;

/**
 * After "selected surah", speaks the selected surah's name, then the callback.
 */
class SurahPlayCallback implements AudioPlayer.PlaybackCallback {

    final SurahSelectAction owner;

    SurahPlayCallback(SurahSelectAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = owner.screen.owner;
        screen.audioPlayer.playNamed("suwar/surah_" + screen.selectedSura, owner.callback);
    }
}
