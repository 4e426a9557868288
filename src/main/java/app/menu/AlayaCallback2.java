/*
 * Speaks a menu item's repeat value as a number through playMinutes. When the flag is false, the
 * "alaya" keyword is spoken first, and AlayaRetryAction carries the item and callback to the same
 * playMinutes call.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Plays the item, preceded by "alaya" when not selected.
 */
class AlayaCallback2 implements PlaylistNode.MenuCallback {
    final QuranPlayerScreen owner;

    AlayaCallback2(QuranPlayerScreen owner) {
        this.owner = owner;
    }

    @Override
    public void show(PlaylistNode item, AudioPlayer.PlaybackCallback callback, boolean isFavorite) {
        if (!isFavorite) {
            QuranPlayerScreen screen = owner;
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.keys__alaya_),
                            new AlayaRetryAction(this, item, callback));
        } else {
            owner.playMinutes(item.repeat, callback);
        }
    }
}
