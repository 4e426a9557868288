package app.menu;

/**
 * Once the success text has been spoken, re-enables the control and goes back.
 */
class FeedbackSentAction implements AudioPlayer.PlaybackCallback {
    final FeedbackSendCallback owner;

    FeedbackSentAction(FeedbackSendCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // Re-enabled only after the success message has played; on failure FeedbackSendCallback
        // enables it before speaking.
        owner.owner.feedbackScreen.owner.playerView.setEnabled(true);
        owner.owner.feedbackScreen.owner.goBack();
    }
}
