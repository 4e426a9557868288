/*
 * After the sura clip from SurahLoadCallback4 ends, plays keys__alaya_ and continues with
 * BookmarkAyaCallback, which speaks the bookmark's aya.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class SurahInfoCallback implements AudioPlayer.PlaybackCallback {
    final SurahLoadCallback4 parent;

    SurahInfoCallback(SurahLoadCallback4 parent) {
        this.parent = parent;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.parent.parent.owner.screen;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.keys__alaya_), new BookmarkAyaCallback(this));
    }
}
