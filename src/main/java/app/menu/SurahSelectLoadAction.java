/*
 * Builds the resource name from the literal suwar/surah_ prefix and the daily sura number (sura 18
 * gives suwar/surah_18), plays it, then continues with NotifyInfoCallback.
 */
package app.menu;

import app.config.Preferences;

class SurahSelectLoadAction implements AudioPlayer.PlaybackCallback {
    final SurahLoadAction owner;

    SurahSelectLoadAction(SurahLoadAction obj) {
        owner = obj;
    }

    // "from surat" announced: now play the daily surah's name
    public void onFinished() {
        owner.owner.owner.owner.screen.audioPlayer.playNamed("suwar/surah_" + Preferences.getInstance().getDailySura(), new NotifyInfoCallback(SurahSelectLoadAction.this));
    }
}
