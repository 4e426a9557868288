package app.menu;

import app.config.Preferences;

/**
 * Hifd by aya: after "selected ... aya", takes the current aya as the hifd start and speaks its
 * number.
 */
class SurahDownloadCallback implements AudioPlayer.PlaybackCallback {

    final AyaSelectAction owner;

    SurahDownloadCallback(AyaSelectAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        Preferences.getInstance().setHifdStartSura(Preferences.getInstance().getCurrentSura());
        Preferences.getInstance().setHifdStartAya(Preferences.getInstance().getCurrentAya());
        owner.owner.screen.playMinutes(Preferences.getInstance().getCurrentAya(), () -> QuranPlayerScreen.playing = false);
    }
}
