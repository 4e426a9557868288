package app.menu;

import org.ralvovia.noortaiba.R;

import app.config.Preferences;

/**
 * Announces the tafsir selection: sets the subtitle to the listening label with the saadi tafsir
 * name, and the log to the current sura's name and aya number from the preferences.
 */
class TafsirSelectHandler implements PlaylistNode.MenuCallback {
    final QuranPlayerScreen screen;

    TafsirSelectHandler(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean init) {
        this.screen.setSubtitleText(this.screen.getLocalizedString(R.string.player__listening_to_) + " " + this.screen.getLocalizedString(R.string.tafasir__tafsir_saadi));
        // suraNames is indexed by the 1-based sura minus one, so sura 1 reads suraNames[0]; an aya
        // of 7 is appended as "7".
        this.screen.setLogText(this.screen.getLocalizedString(R.string.keys__surato_) + " " + this.screen.suraNames[Preferences.getInstance().getCurrentSura() - 1] + ", " + this.screen.getLocalizedString(R.string.keys__alaya_) + " " + Preferences.getInstance().getCurrentAya());
        // With init the caller's callback is handed to SaadiSelectAction; otherwise the texts are
        // updated but no clip is played and the callback is not called here.
        if (init) {
            QuranPlayerScreen screen = this.screen;
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.player__listening_to_), new SaadiSelectAction(this, callback));
        }
    }
}
