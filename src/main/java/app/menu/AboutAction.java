/*
 * Announces the about entry by audio. When announce is true it writes the description to the log
 * and plays the menu name. AboutDescCallback then plays the description before the caller's
 * callback runs. Otherwise only the menu name plays, followed directly by the callback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class AboutAction implements PlaylistNode.MenuCallback {
    final QuranPlayerScreen reader;

    AboutAction(QuranPlayerScreen reader) {
        this.reader = reader;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean announce) {
        if (announce) {
            QuranPlayerScreen screen = this.reader;
            screen.setLogText(screen.getLocalizedString(R.string.about__desc));
            QuranPlayerScreen target = this.reader;
            target.audioPlayer.playNamed(target.getResourceName(R.string.about__menu), new AboutDescCallback(this, callback));
            return;
        }
        QuranPlayerScreen screen = this.reader;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.about__menu), callback);
    }
}
