/*
 * Speaks the aya number of the hifd start after the continue-info prompt, reaching
 * AlayaListCallback through four owner hops to read start.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * 章节继续回调
 * 根据句子数播放对应提示
 */
class SurahContinueCallback implements AudioPlayer.PlaybackCallback {
    final AyaContinueCallback owner;

    SurahContinueCallback(AyaContinueCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        AlayaListCallback a = owner.owner.owner.owner.owner;
        // Aya 1 and 2 have their own recorded words; other numbers are spoken by playMinutes and
        // followed by a word chosen by size.
        switch (a.start) {
            case 1:
                QuranPlayerScreen s1 = a.owner.screen;
                s1.audioPlayer.playNamed(
                    s1.getResourceName(R.string.keys__aya_1),
                    new AyatPlayCallback(this));
                break;
            case 2:
                QuranPlayerScreen s2 = a.owner.screen;
                s2.audioPlayer.playNamed(
                    s2.getResourceName(R.string.keys__aya_2),
                    new AyatPlayCallback2(this));
                break;
            default:
                QuranPlayerScreen s = a.owner.screen;

                // Up to 10 continues with KeysAyatCallback, above 10 with AyaChoiceCallback; e.g.
                // start 7 uses KeysAyatCallback and 15 uses AyaChoiceCallback. Values of 0 or
                // below also take the first path.
                if(a.start <= 10) {
                    s.playMinutes(a.start, new KeysAyatCallback(this));
                } else {
                    s.playMinutes(a.start, new AyaChoiceCallback(this));
                }
                break;
        }
    }
}
