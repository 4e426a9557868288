/*
 * Speaks the second entry of the daily-goal counts as a number. StopAudioAction2 then clears the
 * playing and stopping flags and stops audio, so counts must hold at least two entries.
 */
package app.menu;

/**
 * Plays the second count, then stops the audio.
 */
class AudioRetryAction implements AudioPlayer.PlaybackCallback {
    final QuarterMenuCallback owner;

    AudioRetryAction(QuarterMenuCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        DailyGoalCallback dailyGoal = owner.parent.parent;
        dailyGoal.parent.prepare.state.screen.playMinutes(dailyGoal.counts[1], new StopAudioAction2(this));
    }
}
