/*
 * Starts the recorder-name clip keyed by the parent's repeat and this node's repeat, then calls
 * the supplied callback straight away when it is not null, while the clip may still be playing.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class RecorderNameOption implements PlaylistNode.MenuCallback {
    final QuranPlayerScreen screen;
    RecorderNameOption(QuranPlayerScreen quranPlayerScreen) { this.screen = quranPlayerScreen; }


    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback playbackCallback, boolean shouldInvoke) {
        screen.audioPlayer.playWithCallback(node.getParent().repeat, node.repeat, screen.getResourceName(R.string.language__recorder_name), null);
        if (playbackCallback != null)
            playbackCallback.onFinished();
    }
}
