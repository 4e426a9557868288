package app.menu;

class ClearRatingAction implements AudioPlayer.PlaybackCallback {
    final SendFeedbackAction owner;

    ClearRatingAction(SendFeedbackAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // Clears playing, then resets the feedback screen's help menu.
        QuranPlayerScreen.playing = false;
        this.owner.feedbackScreen.owner.reset();
    }
}
