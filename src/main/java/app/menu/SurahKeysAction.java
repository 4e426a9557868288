package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Plays keys__alaya_ after the sura clip from SaadiSurahAction, then hands over to
 * ShowAlsafhaState; the screen is the TafsirSelectHandler's, three owners up.
 */
class SurahKeysAction implements AudioPlayer.PlaybackCallback {
    final SaadiSurahAction action;

    SurahKeysAction(SaadiSurahAction action) {
        this.action = action;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.action.owner.owner.screen;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.keys__alaya_), new ShowAlsafhaState(this));
    }
}
