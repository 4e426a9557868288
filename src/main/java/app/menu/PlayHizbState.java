package app.menu;

import app.config.Preferences;
import org.ralvovia.noortaiba.R;

/**
 * Change fasila: Down moves the daily position to the current reading position.
 */
class PlayHizbState extends DoListener {

    final QuranPlayerScreen screen;

    PlayHizbState(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onDown() {
        Preferences.getInstance().setDailySura(Preferences.getInstance().getCurrentSura());
        Preferences.getInstance().setDailyAya(Preferences.getInstance().getCurrentAya());
        screen.setLogText(screen.getLocalizedString(R.string.settings__applied));
        QuranPlayerScreen.playing = true;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.settings__applied), () -> QuranPlayerScreen.playing = false);
        return false;
    }
}
