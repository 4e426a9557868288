/*
 * Starts juz playback for a node. Unless hideStats is set, the juz clip is spoken first and
 * JuzCallback then calls playMinutes. Otherwise playMinutes runs at once with the node's repeat
 * value.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class PlayJuzDialog implements PlaylistNode.MenuCallback {
    final QuranPlayerScreen screen;

    PlayJuzDialog(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean hideStats) {
        if (!hideStats)
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.keys__aljuz_),
                    new JuzCallback(this, node, callback));
        else
            screen.playMinutes(node.repeat, callback);
    }
}
