/*
 * Runs after RiwayatWarshCallback's name clip. It turns quick list on and plays the is-quick-list
 * clip, and then QuickListCallback2 turns quick list off and runs the stored callback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class QuickListEnableCallback implements AudioPlayer.PlaybackCallback {

    final RiwayatWarshCallback owner;
    final AudioPlayer.PlaybackCallback callback;

    QuickListEnableCallback(RiwayatWarshCallback owner, AudioPlayer.PlaybackCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        // Enable the quick list and announce it
        owner.screen.quickList = true;
        owner.screen.audioPlayer.playNamed(owner.screen.getResourceName(R.string.global__is_quick_list),
                new QuickListCallback2(this));
    }
}
