package app.menu;

/**
 * Runs the step's yes or no callback depending on its aya index.
 */
class PlayerNextAction implements AudioPlayer.PlaybackCallback {
    final ContinueInfoCallback owner;

    PlayerNextAction(ContinueInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // A positive ayaIndex takes onYes; zero or a negative value takes onNo.
        ContinueInfoStep step = owner.parent.parent;
        (step.ayaIndex > 0 ? step.onYes : step.onNo).onFinished();
    }
}
