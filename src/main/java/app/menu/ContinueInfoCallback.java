/*
 * After the clip chosen by ContinueInfoDialog ends, plays hifd__continue_info_6 and moves on to
 * PlayerNextAction; the screen is reached through three parent links.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class ContinueInfoCallback implements AudioPlayer.PlaybackCallback {
    final ContinueInfoDialog parent;

    ContinueInfoCallback(ContinueInfoDialog parent) {
        this.parent = parent;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.parent.parent.parent.screen;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.hifd__continue_info_6), new PlayerNextAction(this));
    }
}
