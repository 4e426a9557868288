/*
 * Picks the unit spoken after the "reached" clip. flag selects the juz clip with DeleteAction, and
 * flag2 the hizb clip with AudioStartAction. Otherwise a quarter clip is chosen from counts[2],
 * followed by QuarterMenuCallback. flag is tested first, so it takes precedence when both flags
 * are set.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class DailyGoalMenu implements AudioPlayer.PlaybackCallback {
    final DailyGoalCallback parent;

    DailyGoalMenu(DailyGoalCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinished() {
        AudioPlayer player;
        AudioPlayer.PlaybackCallback next;
        String name;
        DailyGoalCallback goal = this.parent;
        if (goal.flag) {
            QuranPlayerScreen screen = goal.parent.prepare.state.screen;
            player = screen.audioPlayer;
            name = screen.getResourceName(R.string.keys__aljuz_);
            next = new DeleteAction(this);
        } else if (goal.flag2) {
            QuranPlayerScreen screen = goal.parent.prepare.state.screen;
            player = screen.audioPlayer;
            name = screen.getResourceName(R.string.keys__alhizb_);
            next = new AudioStartAction(this);
        } else {
            // counts[2] holds the quarter number
            int resId = -1;
            int[] counts = goal.counts;
            // Values 1 to 4 map to the four quarter keys; for example, counts[2] == 3 plays
            // keys__al_quarter_3. Any other value leaves resId at -1, and that value is what
            // reaches getResourceName.
            if (counts[2] == 1) {
                resId = R.string.keys__al_quarter_1;
            } else if (counts[2] == 2) {
                resId = R.string.keys__al_quarter_2;
            } else if (counts[2] == 3) {
                resId = R.string.keys__al_quarter_3;
            } else if (counts[2] == 4) {
                resId = R.string.keys__al_quarter_4;
            }
            QuranPlayerScreen screen = this.parent.parent.prepare.state.screen;
            screen.audioPlayer.playNamed(screen.getResourceName(resId), new QuarterMenuCallback(this));
            // Returns early because the quarter branch plays its clip directly instead of through
            // the shared call below.
            return;
        }
        player.playNamed(name, next);
    }
}
