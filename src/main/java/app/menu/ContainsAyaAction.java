package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * First link of a two-clip chain: when the prior clip finishes it plays favorites__menu_contains_,
 * then AyaKeysAction plays keys__aya_1 and finally calls the callback kept here.
 */
class ContainsAyaAction implements AudioPlayer.PlaybackCallback {
    /**
     * Run at the very end of the chain, by AyaKeysAction rather than by this class.
     */
    final AudioPlayer.PlaybackCallback callback;
    final BookmarksMenuAction owner;

    ContainsAyaAction(BookmarksMenuAction owner, AudioPlayer.PlaybackCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.owner.reader;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.favorites__menu_contains_), new AyaKeysAction(this));
    }
}
