/*
 * Holds the position and final callback for HifdContinueOption's continue-info chain. After info 7
 * is spoken, ContinueInfoAction reads both to pick the phrase that follows. The position is kept
 * unchanged for that later choice.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Speaks continue info 7, then the position-specific info.
 */
class ContinueInfo7Action implements AudioPlayer.PlaybackCallback {
    final HifdContinueOption owner;
    final int position;
    final AudioPlayer.PlaybackCallback callback;

    ContinueInfo7Action(HifdContinueOption owner, int position, AudioPlayer.PlaybackCallback callback) {
        this.owner = owner;
        this.position = position;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = owner.screen;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.hifd__continue_info_7),
                new ContinueInfoAction(this));
    }
}
