package app.menu;

/**
 * After a feedback status prompt, gives the gestures back to the player view.
 */
class EnableButtonCallback implements AudioPlayer.PlaybackCallback {

    final FeedbackRecordMenu owner;

    EnableButtonCallback(FeedbackRecordMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        owner.screen.playerView.setEnabled(true);
    }
}
