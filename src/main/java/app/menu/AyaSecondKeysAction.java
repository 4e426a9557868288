/*
 * Same step as AyaKeysAction but for FavoritesAyaAction: after the previous clip it plays
 * keys__aya_2, then runs the callback stored on its owner.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class AyaSecondKeysAction implements AudioPlayer.PlaybackCallback {
    final FavoritesAyaAction owner;

    AyaSecondKeysAction(FavoritesAyaAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.owner.owner.reader;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.keys__aya_2), this.owner.callback);
    }
}
