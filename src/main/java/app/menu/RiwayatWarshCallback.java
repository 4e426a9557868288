/*
 * Menu callback for the Warsh riwayah. A normal visit sets the quick list title and plays the name
 * through QuickListEnableCallback, which turns quick list on. A prompt retrigger plays the name
 * and then runs the caller's callback directly.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class RiwayatWarshCallback implements PlaylistNode.MenuCallback {

    final QuranPlayerScreen screen;

    RiwayatWarshCallback(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    public void show(PlaylistNode node, final AudioPlayer.PlaybackCallback callback, boolean fromPrompt) {
        if (!fromPrompt) {
            screen.setTitleRes(R.string.global__is_quick_list);
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.reciter__riwayat_warsh), new QuickListEnableCallback(this, callback));
            return;
        }

        screen.audioPlayer.playNamed(screen.getResourceName(R.string.reciter__riwayat_warsh), callback);
    }
}
