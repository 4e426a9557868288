package app.menu;

import app.config.Preferences;

/**
 * Builds the sura clip name from the current sura preference, for example sura 18 gives
 * "suwar/surah_18", plays it and continues to SurahKeysAction.
 */
class SaadiSurahAction implements AudioPlayer.PlaybackCallback {
    final SaadiSelectAction owner;

    SaadiSurahAction(SaadiSelectAction saadiSelectAction) {
        this.owner = saadiSelectAction;
    }

    @Override
    public void onFinished() {
        this.owner.owner.screen.audioPlayer.playNamed("suwar/surah_" + Preferences.getInstance().getCurrentSura(), new SurahKeysAction(this));
    }
}
