/*
 * Opens the player options. It initialises the node's listener, sets the title and announces the
 * current entry. Once that announcement ends, PlayerOptionsCallback calls the node's onDown.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class PlayerOptionsAction implements PlaylistNode.MenuCallback {
    final QuranPlayerScreen reader;

    PlayerOptionsAction(QuranPlayerScreen reader) {
        this.reader = reader;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean announce) {
        node.listener.init();
        this.reader.setTitleRes(R.string.player__options_menu);
        node.getCurrent().callback.show(node.getCurrent(), new PlayerOptionsCallback(this, node), true);
    }
}
