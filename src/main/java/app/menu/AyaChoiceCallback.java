/*
 * Plays the spoken word for aya once the preceding number prompt ends, then hands control to
 * AyatPlayCallback4, continuing the chain started from SurahContinueCallback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * 句子选择回调
 * 播放"句子"提示
 */
class AyaChoiceCallback implements AudioPlayer.PlaybackCallback {
    final SurahContinueCallback owner;

    AyaChoiceCallback(SurahContinueCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen s = owner.owner.owner.owner.owner.owner.owner.screen;
        s.audioPlayer.playNamed(s.getResourceName(R.string.keys__aya),
            new AyatPlayCallback4(this));
    }
}
