package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * "Selected" menu after an index choice: says "selected", the kind of item (text), then the item
 * itself and the after-selection options (PlayerAction's chain).
 */
class SelectionOptionsMenu implements PlaylistNode.MenuCallback {

    final PlayerListener2 owner;
    final String text;
    final PlaylistNode menu;

    SelectionOptionsMenu(PlayerListener2 owner, String text, PlaylistNode menu) {
        this.owner = owner;
        this.text = text;
        this.menu = menu;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean flag) {
        owner.owner.audioPlayer.playNamed(owner.owner.getResourceName(R.string.keys__selected_), new PlayerAction(this));
    }
}
