package app.menu;

/**
 * Clears the flags once the portrait message has played and continues the init wizard.
 */
class PortraitMessageAction implements AudioPlayer.PlaybackCallback {
    final PortraitInitAction owner;

    PortraitMessageAction(PortraitInitAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // Both flags are cleared before the step is presented, so it starts with nothing marked
        // busy.
        QuranPlayerScreen.playing = false;
        InitWizardMenu menu = owner.owner.owner;
        menu.screen.loading = false;
        // init() already raised the step to 1: the intro ends by presenting that step.
        menu.showMosshafDownloadPrompt();
    }
}
