/*
 * Ends the favorites contains chain. The screen and final callback both come from the
 * ContainsAction two links back, so the caller's callback runs after the "ayat" keyword.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Speaks "ayat", then hands over to the caller's callback.
 */
class AyatHelpAction implements AudioPlayer.PlaybackCallback {
    final ContainsCheckAction owner;

    AyatHelpAction(ContainsCheckAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = owner.owner.owner.reader;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.keys__ayat), owner.owner.callback);
    }
}
