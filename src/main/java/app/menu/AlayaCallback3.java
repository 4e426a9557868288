/*
 * Passes the saved start value from Preferences.getHifdStartAya to the screen's playMinutes once
 * the keys__alaya_ clip ends, then continues the spoken chain with SurahCallback2.
 */
package app.menu;

import app.config.Preferences;

class AlayaCallback3 implements AudioPlayer.PlaybackCallback {
    final AlayaListCallback owner;

    AlayaCallback3(AlayaListCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onFinished() {
        this.owner.owner.screen.playMinutes(Preferences.getInstance().getHifdStartAya(), new SurahCallback2(this));
    }
}
