/*
 * Playback step that, once the previous clip ends, plays the keys__aya_1 clip and then hands
 * control to the callback stored on the ContainsAyaAction that created it.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class AyaKeysAction implements AudioPlayer.PlaybackCallback {
    final ContainsAyaAction owner;

    AyaKeysAction(ContainsAyaAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.owner.owner.reader;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.keys__aya_1), this.owner.callback);
    }
}
