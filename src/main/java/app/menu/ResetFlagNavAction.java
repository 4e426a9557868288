package app.menu;

/**
 * Continuation; runs the owner's init again.
 */
class ResetFlagNavAction implements AudioPlayer.PlaybackCallback {
    final JumpAction owner;

    ResetFlagNavAction(JumpAction owner) {
        this.owner = owner;
    }

    /**
     * Restarts the jump screen from init once the current audio has ended.
     */
    @Override
    public void onFinished() {
        owner.init();
    }
}
