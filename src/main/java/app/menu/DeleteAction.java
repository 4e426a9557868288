package app.menu;

class DeleteAction implements AudioPlayer.PlaybackCallback {
    final DailyGoalMenu owner;

    DeleteAction(DailyGoalMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        DailyGoalCallback dailyGoalCallback = this.owner.parent;
        // Speaks the first entry of counts. SilentPlayAction then pauses the
        // audio.
        dailyGoalCallback.parent.prepare.state.screen.playMinutes(dailyGoalCallback.counts[0], new SilentPlayAction(this));
    }
}
