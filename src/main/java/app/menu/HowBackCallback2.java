/*
 * After the prompt ends, plays init__how_back through playNamedQuiet with no callback, which ends
 * the chain; the screen is reached through two owner links.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class HowBackCallback2 implements AudioPlayer.PlaybackCallback {
    final DownloadPromptTwo parent;

    HowBackCallback2(DownloadPromptTwo parent) {
        this.parent = parent;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.parent.owner.owner.screen;
        screen.audioPlayer.playNamedQuiet(screen.getResourceName(R.string.init__how_back));
    }
}
