package app.menu;

/**
 * Plays the clip for the screen's selectedSura, for example "suwar/surah_2" for sura 2, then runs
 * the SelectedAyahAction callback that ends the IndexAction chain.
 */
class SurahPlayAction implements AudioPlayer.PlaybackCallback {
    final FromSurahAction owner;

    SurahPlayAction(FromSurahAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.owner.owner.owner.owner.screen;
        screen.audioPlayer.playNamed("suwar/surah_" + screen.selectedSura, this.owner.owner.owner.callback);
    }
}
