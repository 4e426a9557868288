/*
 * Last step of the ayat-count chain: it speaks the singular "aya" keyword, then returns control to
 * the callback that ContainsAyatCallback was given.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class AyaHelpAction implements AudioPlayer.PlaybackCallback {
    final AyaPlayAction owner;

    AyaHelpAction(AyaPlayAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = owner.owner.parent.reader;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.keys__aya), owner.owner.callback);
    }
}
