/*
 * After the reciter clip ends, it plays the page keyword clip and continues in AlsafhaCallback2.
 * The screen is reached through seven owner links.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class ReciterLoadCallback implements AudioPlayer.PlaybackCallback {
    final ReciterLoadStep owner;

    ReciterLoadCallback(ReciterLoadStep owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        owner.owner.owner.owner.owner.owner.owner.screen.audioPlayer.playNamed(
                owner.owner.owner.owner.owner.owner.owner.screen.getResourceName(R.string.keys__alsafha_),
                new AlsafhaCallback2(this)
        );
    }
}
