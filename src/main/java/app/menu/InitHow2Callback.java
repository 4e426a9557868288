/*
 * Wizard step that plays the second how-to clip and then continues with PortraitInitCallback for
 * the portrait message.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class InitHow2Callback implements AudioPlayer.PlaybackCallback {

    final InitWizardMenu wizard;

    InitHow2Callback(InitWizardMenu wizard) {
        this.wizard = wizard;
    }

    public void onFinished() {
        wizard.screen.audioPlayer.playNamed(wizard.screen.getResourceName(R.string.init__how_2), new PortraitInitCallback(this));
    }
}
