package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Part of the tafsir announcement: plays tafasir__tafsir_saadi, then SaadiSurahAction plays the
 * current sura and SurahKeysAction plays keys__alaya_ before ShowAlsafhaState. The screen comes
 * from the TafsirSelectHandler that built it.
 */
class SaadiSelectAction implements AudioPlayer.PlaybackCallback {

    final TafsirSelectHandler owner;
    final AudioPlayer.PlaybackCallback callback;

    SaadiSelectAction(TafsirSelectHandler owner, AudioPlayer.PlaybackCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.owner.screen;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.tafasir__tafsir_saadi), new SaadiSurahAction(this));
    }
}
