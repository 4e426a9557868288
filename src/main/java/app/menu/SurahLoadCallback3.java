/*
 * Plays the clip of the stored daily sura, for example suwar/surah_2 for sura 2, and hands over
 * the callback held four owner links up.
 */
package app.menu;

import app.config.Preferences;

class SurahLoadCallback3 implements AudioPlayer.PlaybackCallback {
    final SuratCallback owner;

    SurahLoadCallback3(SuratCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        owner.owner.owner.owner.owner.screen.audioPlayer.playNamed(
                "suwar/surah_" + Preferences.getInstance().getDailySura(),
                owner.owner.owner.owner.callback
        );
    }
}
