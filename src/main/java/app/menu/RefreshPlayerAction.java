package app.menu;

/**
 * Plays the loading cue once the prompt has been spoken.
 */
class RefreshPlayerAction implements AudioPlayer.PlaybackCallback {
    final SendFeedbackAction owner;

    RefreshPlayerAction(SendFeedbackAction owner) {
        this.owner = owner;
    }

    /**
     * The loading cue starts only once the prompt has ended, so it follows the prompt instead of
     * playing over it.
     */
    @Override
    public void onFinished() {
        owner.feedbackScreen.owner.audioPlayer.startLoadingCue();
    }
}
