/*
 * Ends a feedback playback chain through SendFeedbackAction's feedback screen; playing is static,
 * so every screen sees the reset.
 */
package app.menu;

class ClearRatingAction implements AudioPlayer.PlaybackCallback {
    final SendFeedbackAction owner;

    ClearRatingAction(SendFeedbackAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // Clears playing, then goes back.
        QuranPlayerScreen.playing = false;
        // goBack runs only after the flag is reset, so the previous menu starts with playback
        // marked idle.
        this.owner.feedbackScreen.owner.goBack();
    }
}
