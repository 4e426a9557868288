/*
 * Last spoken step of the surah info chain, followed by PlayAction. The screen is found by walking
 * five owner links back to the ListeningInfoAction that started the chain.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Continuation of the surah info chain; speaks "Alsafha".
 */
class AlsafhaHelpAction implements AudioPlayer.PlaybackCallback {
    final AlsafhaLoadAction owner;

    AlsafhaHelpAction(AlsafhaLoadAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = owner.owner.owner.owner.owner.reader;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.keys__alsafha_),
                new PlayAction(this));
    }
}
