/*
 * Plays the ayat keyword clip on the screen reached through six owner links. AyatPlayCallback3
 * then picks onChoose or onCancel on the list callback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class KeysAyatCallback implements AudioPlayer.PlaybackCallback {

    final SurahContinueCallback parent;

    KeysAyatCallback(SurahContinueCallback parent) {
        this.parent = parent;
    }

    public void onFinished() {
        QuranPlayerScreen screen = parent.owner.owner.owner.owner.owner.owner.screen;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.keys__ayat), new AyatPlayCallback3(this));
    }
}
