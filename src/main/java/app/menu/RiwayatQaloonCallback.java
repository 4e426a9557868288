/*
 * Menu callback for the Qaloon riwayah that quietly plays the name in every case. It never reads
 * fromPrompt, and the caller's callback is never passed on.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class RiwayatQaloonCallback implements PlaylistNode.MenuCallback {

    final QuranPlayerScreen screen;

    RiwayatQaloonCallback(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    public void show(PlaylistNode node, final AudioPlayer.PlaybackCallback callback, boolean fromPrompt) {
        screen.audioPlayer.playNamedQuiet(screen.getResourceName(R.string.reciter__riwayat_qaloon));
    }
}
