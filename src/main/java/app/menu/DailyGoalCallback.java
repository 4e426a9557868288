/*
 * Carries two flags and a counts array for the daily-goal announcement. After the preceding clip
 * ends, it plays daily__reached_ and hands itself to DailyGoalMenu, which uses the flags and
 * counts to pick the next clip.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class DailyGoalCallback implements AudioPlayer.PlaybackCallback {
    final boolean flag;
    final int[] counts;
    final boolean flag2;
    final PlaybackListener parent;

    DailyGoalCallback(PlaybackListener parent, boolean flag, int[] counts, boolean flag2) {
        this.parent = parent;
        this.flag = flag;
        this.counts = counts;
        this.flag2 = flag2;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.parent.prepare.state.screen;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.daily__reached_), new DailyGoalMenu(this));
    }
}
