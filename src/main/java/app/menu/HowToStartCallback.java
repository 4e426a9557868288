/*
 * After the wizard prompt ends, plays the start__how clip through playNamedQuiet, which takes no
 * callback, so nothing is chained after it.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class HowToStartCallback implements AudioPlayer.PlaybackCallback {
    final InitWizardMenu parent;

    HowToStartCallback(InitWizardMenu parent) {
        this.parent = parent;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.parent.screen;
        screen.audioPlayer.playNamedQuiet(screen.getResourceName(R.string.start__how));
    }
}
