/*
 * Shows what is playing: the subtitle names the current tarajim entry, and the log gives the
 * current sura name and aya from preferences. Speech happens only when announce is true. It starts
 * with player__listening_to_ and continues in SurahInfoAction with the caller's callback;
 * otherwise the callback is never invoked.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

import app.config.Preferences;

class ListeningInfoAction implements PlaylistNode.MenuCallback {
    final QuranPlayerScreen reader;

    ListeningInfoAction(QuranPlayerScreen reader) {
        this.reader = reader;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean announce) {
        this.reader.setSubtitleText(this.reader.getLocalizedString(R.string.player__listening_to_) + " " + this.reader.tarajimMenu.getCurrent().title);
        // The stored sura number is 1-based while suraNames is 0-based, so sura 2 reads
        // suraNames[1].
        this.reader.setLogText(this.reader.getLocalizedString(R.string.keys__surato_) + " " + this.reader.suraNames[Preferences.getInstance().getCurrentSura() - 1] + ", " + this.reader.getLocalizedString(R.string.keys__alaya_) + " " + Preferences.getInstance().getCurrentAya());
        if (announce) {
            QuranPlayerScreen screen = this.reader;
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.player__listening_to_), new SurahInfoAction(this, callback));
        }
    }
}
