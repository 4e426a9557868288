/*
 * Step of the surah info chain. After the surah audio ends, it speaks the "alaya" keyword and
 * hands control to AlsafhaLoadAction, which speaks the current aya number.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Continuation; speaks "alaya", then the current aya.
 */
class AlayaHelpAction implements AudioPlayer.PlaybackCallback {
    final SurahLoadAction2 owner;

    AlayaHelpAction(SurahLoadAction2 owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = owner.owner.owner.reader;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.keys__alaya_),
                new AlsafhaLoadAction(this));
    }
}
