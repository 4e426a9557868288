package app.menu;

import app.cache.QuranRepository;
import app.config.Preferences;

/**
 * Looks up the page holding the current sura and aya from the preferences, speaks that page number
 * through playMinutes, and then runs the callback stored five owners up the AlsafhaHelpAction
 * chain.
 */
class PlayAction implements AudioPlayer.PlaybackCallback {
    final AlsafhaHelpAction owner;

    PlayAction(AlsafhaHelpAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        owner.owner.owner.owner.owner.owner.reader.playMinutes(QuranRepository.getInstance().getPageOfAya(Preferences.getInstance().getCurrentSura(), Preferences.getInstance().getCurrentAya()), this.owner.owner.owner.owner.owner.callback);
    }
}
