package app.menu;

class SurahLoadCallback4 implements AudioPlayer.PlaybackCallback {
    final SuratoPromptCallback parent;

    SurahLoadCallback4(SuratoPromptCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinished() {
        // The audio name is built from the sura number. For example, sura 2 plays "suwar/surah_2".
        this.parent.recitation.screen.audioPlayer.playNamed("suwar/surah_" + this.parent.recitation.position.sura, new SurahInfoCallback(this));
    }
}
