/*
 * After the second how-to clip, clears the portrait-pending and quick list flags and sets playing.
 * It then plays the portrait message, after which PortraitMessageDoneCallback continues.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class PortraitInitCallback implements AudioPlayer.PlaybackCallback {

    final InitHow2Callback owner;

    PortraitInitCallback(InitHow2Callback owner) {
        this.owner = owner;
    }

    public void onFinished() {
        owner.wizard.screen.portraitPending = false;
        owner.wizard.screen.quickList = false;
        QuranPlayerScreen.playing = true;
        owner.wizard.screen.audioPlayer.playNamed(owner.wizard.screen.getResourceName(R.string.init__portrait_messsage), new PortraitMessageDoneCallback(this));
    }
}
