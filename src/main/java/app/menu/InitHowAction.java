/*
 * Second step of the init wizard's spoken introduction: after the preceding hint it plays init how
 * 2, then PortraitInitAction clears the portrait and loading flags and speaks the portrait
 * message.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Speaks the second init hint, then the portrait steps.
 */
class InitHowAction implements AudioPlayer.PlaybackCallback {
    final InitWizardMenu owner;

    InitHowAction(InitWizardMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = owner.screen;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.init__how_2),
                new PortraitInitAction(this));
    }
}
