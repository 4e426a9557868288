/*
 * After the start surah name finishes, plays the continue-info prompt and passes itself to
 * SurahContinueCallback, which reads back through these owner links to pick the aya wording.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * 句子继续回调
 * 播放"hifd__continue_info_2"提示
 */
class AyaContinueCallback implements AudioPlayer.PlaybackCallback {
    final SurahLoadCallback6 owner;

    AyaContinueCallback(SurahLoadCallback6 owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen s = owner.owner.owner.owner.owner.screen;
        s.audioPlayer.playNamed(
            s.getResourceName(R.string.hifd__continue_info_2),
            new SurahContinueCallback(this));
    }
}
