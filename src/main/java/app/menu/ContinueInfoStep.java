/*
 * Holds the sura and aya values and the yes and no callbacks for the continue prompt. Once the
 * preceding clip ends, it starts the spoken chain with hifd__continue_info_5. Later steps reach
 * these fields through their parent links. ContinueInfoDialog passes surahIndex straight to
 * getResourceName as a resource id.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class ContinueInfoStep implements AudioPlayer.PlaybackCallback {
    final int ayaIndex;
    final AudioPlayer.PlaybackCallback onNo;
    final AudioPlayer.PlaybackCallback onYes;
    final HifdContinueOption parent;
    final int surahIndex;

    ContinueInfoStep(HifdContinueOption parent, int surahIndex, int ayaIndex, AudioPlayer.PlaybackCallback onYes, AudioPlayer.PlaybackCallback onNo) {
        this.parent = parent;
        this.surahIndex = surahIndex;
        this.ayaIndex = ayaIndex;
        this.onYes = onYes;
        this.onNo = onNo;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.parent.screen;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.hifd__continue_info_5), new ContinueInfoDialog(this));
    }
}
