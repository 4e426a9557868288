/*
 * Menu callback that plays language__title with the node's repeat and -1, passing the player no
 * completion callback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class LanguageTitleDialog implements PlaylistNode.MenuCallback {
    final QuranPlayerScreen activity;

    LanguageTitleDialog(QuranPlayerScreen screen) {
        this.activity = screen;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean flag) {
        this.activity.audioPlayer.playWithCallback(node.repeat, -1, this.activity.getResourceName(R.string.language__title), null);
        // The caller's callback is run here directly rather than handed to playWithCallback, which
        // receives null.
        if (callback != null) {
            callback.onFinished();
        }
    }
}
