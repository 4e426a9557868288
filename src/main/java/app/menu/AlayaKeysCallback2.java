package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * After the start surah of a revision range, says "aya"; AyaNavigateCallback speaks its number.
 */
class AlayaKeysCallback2 implements AudioPlayer.PlaybackCallback {

    final SurahRangeCallback suraRange;

    AlayaKeysCallback2(SurahRangeCallback suraRange) {
        this.suraRange = suraRange;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = suraRange.owner.screen;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.keys__alaya_), new AyaNavigateCallback(this));
    }
}
