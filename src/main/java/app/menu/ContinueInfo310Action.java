/*
 * Used by ContinueInfoAction for positions 3 to 10. After the number is spoken, it plays the
 * 4_3_10 info phrase, then the callback stored in ContinueInfo7Action.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Advances playback to info_4_3_10.
 */
class ContinueInfo310Action implements AudioPlayer.PlaybackCallback {
    final ContinueInfoAction owner;

    ContinueInfo310Action(ContinueInfoAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = owner.owner.owner.screen;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.hifd__continue_info_4_3_10), owner.owner.callback);
    }
}
