/*
 * Middle link of the daily-aya chain begun by SurahPicker: it reaches the screen through three
 * owner links and, after the from-surat prompt, hands off to SurahSelectLoadAction.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class SurahLoadAction implements AudioPlayer.PlaybackCallback {
    final SurahPicker owner;

    SurahLoadAction(SurahPicker obj) {
        owner = obj;
    }

    // Announce "from surat", then the daily surah's name
    public void onFinished() {
        QuranPlayerScreen obj = owner.owner.owner.screen;
        obj.audioPlayer.playNamed(obj.getResourceName(R.string.index__from_surat_), new SurahSelectLoadAction(SurahLoadAction.this));
    }
}
