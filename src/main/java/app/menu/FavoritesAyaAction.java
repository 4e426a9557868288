package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Counterpart of ContainsAyaAction: plays the same favorites__menu_contains_ clip but continues
 * with AyaSecondKeysAction, so the chain ends with keys__aya_2 before the stored callback runs.
 */
class FavoritesAyaAction implements AudioPlayer.PlaybackCallback {
    final AudioPlayer.PlaybackCallback callback;
    final BookmarksMenuAction owner;

    FavoritesAyaAction(BookmarksMenuAction owner2, AudioPlayer.PlaybackCallback callback2) {
        this.owner = owner2;
        this.callback = callback2;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.owner.reader;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.favorites__menu_contains_), new AyaSecondKeysAction(this));
    }
}
