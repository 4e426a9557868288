/*
 * Reached from DailyGoalMenu: it speaks counts[1] of the daily goal, then StopAudioAction ends
 * playback. counts must hold at least two entries.
 */
package app.menu;

/**
 * Plays the second count, then stops the audio.
 */
class AudioStartAction implements AudioPlayer.PlaybackCallback {
    final DailyGoalMenu owner;

    AudioStartAction(DailyGoalMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        DailyGoalCallback dailyGoal = owner.parent;
        dailyGoal.parent.prepare.state.screen.playMinutes(dailyGoal.counts[1], new StopAudioAction(this));
    }
}
