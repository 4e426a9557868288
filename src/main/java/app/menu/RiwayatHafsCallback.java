/*
 * Menu callback for the Hafs riwayah. A normal visit sets the quick list title and plays the name
 * with QuickListPromptCallback carrying the caller's callback. A prompt retrigger only plays the
 * name quietly, so the caller's callback is not run here.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class RiwayatHafsCallback implements PlaylistNode.MenuCallback {

    final QuranPlayerScreen screen;

    RiwayatHafsCallback(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    public void show(PlaylistNode node, final AudioPlayer.PlaybackCallback callback, boolean fromPrompt) {
        if (!fromPrompt) {
            screen.setTitleRes(R.string.global__is_quick_list);
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.reciter__riwayat_hafs), new QuickListPromptCallback(this, callback));
        } else {
            screen.audioPlayer.playNamedQuiet(screen.getResourceName(R.string.reciter__riwayat_hafs));
        }
    }
}
