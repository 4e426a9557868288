/*
 * Once a wizard clip ends, clears the playing flag and moves the wizard to its next step.
 */
package app.menu;

class WizardStepCallback implements AudioPlayer.PlaybackCallback {

    final InitWizardMenu wizard;

    WizardStepCallback(InitWizardMenu wizard) {
        this.wizard = wizard;
    }

    public void onFinished() {
        QuranPlayerScreen.playing = false;
        wizard.advanceStep();
    }
}
