package app.menu;

import org.ralvovia.noortaiba.R;

class PlayerOptionsAction implements PlaylistNode.MenuCallback {
    final QuranPlayerScreen reader;

    PlayerOptionsAction(QuranPlayerScreen reader) {
        this.reader = reader;
    }

    @Override
    public void onMenu(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean announce) {
        // The node's action is initialised before the child is announced. The child always
        // announces, and its callback sends onDown to the node.
        node.action.init();
        this.reader.setTitleRes(R.string.player__options_menu);
        node.getChild().handler.onMenu(node.getChild(), new PlayerOptionsCallback(this, node), true);
    }
}
