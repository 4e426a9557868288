package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * After the favorites name, says the list is empty, then the callback.
 */
class ShowFavoritesEmptyAction implements AudioPlayer.PlaybackCallback {

    final BookmarksMenuAction owner;
    final AudioPlayer.PlaybackCallback callback;

    ShowFavoritesEmptyAction(BookmarksMenuAction owner, AudioPlayer.PlaybackCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = owner.reader;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.favorites__menu_empty), callback);
    }
}
