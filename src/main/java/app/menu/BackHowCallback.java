/*
 * When a clip finishes, it quietly plays the back instruction clip with no follow-up, reaching the
 * screen through its owner's owner.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class BackHowCallback implements AudioPlayer.PlaybackCallback {
    final SaveFileHowCallback owner;

    BackHowCallback(SaveFileHowCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        owner.owner.screen.
                audioPlayer.playNamedQuiet(owner.owner.screen.getResourceName(R.string.init__how_back));
    }
}
