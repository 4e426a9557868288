/*
 * Runs after the send-failed message; it clears the playing flag that FeedbackSendCallback raised
 * on failure, then leaves the feedback screen.
 */
package app.menu;

/**
 * Clears the playing flag and goes back.
 */
class FeedbackFailedAction implements AudioPlayer.PlaybackCallback {
    final FeedbackSendCallback owner;

    FeedbackFailedAction(FeedbackSendCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        owner.owner.feedbackScreen.owner.goBack();
    }
}
