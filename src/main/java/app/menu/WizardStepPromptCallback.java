/*
 * Once a wizard clip ends, clears the playing flag, advances the wizard one step and then calls
 * showMosshafDownloadPrompt, in that order.
 */
package app.menu;

class WizardStepPromptCallback implements AudioPlayer.PlaybackCallback {

    final InitWizardMenu wizard;

    WizardStepPromptCallback(InitWizardMenu wizard) {
        this.wizard = wizard;
    }

    public void onFinished() {
        QuranPlayerScreen.playing = false;
        wizard.advanceStep();
        wizard.showMosshafDownloadPrompt();
    }
}
