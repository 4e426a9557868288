/*
 * After hifd__continue_info_5 ends, plays the clip whose resource id is the stored surahIndex,
 * then continues with ContinueInfoCallback.
 */
package app.menu;

class ContinueInfoDialog implements AudioPlayer.PlaybackCallback {
    final ContinueInfoStep parent;

    ContinueInfoDialog(ContinueInfoStep parent) {
        this.parent = parent;
    }

    @Override
    public void onFinished() {
        ContinueInfoStep step = this.parent;
        QuranPlayerScreen screen = step.parent.screen;
        screen.audioPlayer.playNamed(screen.getResourceName(step.surahIndex), new ContinueInfoCallback(this));
    }
}
