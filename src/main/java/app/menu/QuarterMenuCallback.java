/*
 * After the quarter clip from DailyGoalMenu ends, plays keys__alhizb_ and continues with
 * AudioRetryAction; the screen is reached through four parent links.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class QuarterMenuCallback implements AudioPlayer.PlaybackCallback {
    final DailyGoalMenu parent;

    QuarterMenuCallback(DailyGoalMenu parent) {
        this.parent = parent;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.parent.parent.parent.prepare.state.screen;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.keys__alhizb_), new AudioRetryAction(this));
    }
}
