/*
 * Plays the keys__alaya_ prompt once the previous announcement ends, then hands control to a
 * SurahDownloadCallback bound to this step.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class AyaSelectAction implements AudioPlayer.PlaybackCallback {
    final HifdSelectState owner;

    AyaSelectAction(HifdSelectState obj) {
        owner = obj;
    }

    public void onFinished() {
        QuranPlayerScreen obj = owner.screen;
        obj.audioPlayer.playNamed(obj.getResourceName(R.string.keys__alaya_), new SurahDownloadCallback(AyaSelectAction.this));
    }
}
