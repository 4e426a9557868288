/*
 * Used by ContinueInfoAction for positions above 10. After the number is spoken, it plays the
 * 4_11_plus info phrase, then hands over to ContinueInfo7Action's callback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Advances playback to info_4_11.
 */
class ContinueInfo411Action implements AudioPlayer.PlaybackCallback {
    final ContinueInfoAction owner;

    ContinueInfo411Action(ContinueInfoAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = owner.owner.owner.screen;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.hifd__continue_info_4_11_plus), owner.owner.callback);
    }
}
