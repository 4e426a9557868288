/*
 * Builds the surah recording name from the current sura number in Preferences, so sura 2 plays
 * suwar/surah_2; AlayaHelpAction then speaks the "alaya" keyword.
 */
package app.menu;

import app.config.Preferences;

/**
 * Continuation; plays the current surah's audio, then "alaya".
 */
class SurahLoadAction2 implements AudioPlayer.PlaybackCallback {
    final SurahInfoAction owner;

    SurahLoadAction2(SurahInfoAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = owner.owner.reader;
        screen.audioPlayer.playNamed("suwar/surah_" + Preferences.getInstance().getCurrentSura(),
                new AlayaHelpAction(this));
    }
}
