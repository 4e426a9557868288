package app.menu;

import app.config.Preferences;
import org.ralvovia.noortaiba.R;

/**
 * Black screen setting: init speaks the current state and the hint; Left turns it on, Down off.
 */
class BlackscreenOptionItem extends DoListener {

    final QuranPlayerScreen screen;

    BlackscreenOptionItem(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean init() {
        int stateRes = Preferences.getInstance().isBlackscreenOn()
                ? R.string.settings__general_blackscreen_on : R.string.settings__general_blackscreen_off;
        screen.setLogText(screen.getLocalizedString(R.string.settings__general_blackscreen_how_2));
        screen.audioPlayer.playNamed(screen.getResourceName(stateRes), new BlackScreenHelpCallback(this));
        return false;
    }

    @Override
    public boolean onLeft() {
        Preferences.getInstance().setBlackscreenOn(true);
        screen.setLogVisible(true);
        screen.setLogText(screen.getLocalizedString(R.string.settings__applied));
        QuranPlayerScreen.playing = true;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.settings__applied), new ResetPlaybackCallback(this));
        return false;
    }

    @Override
    public boolean onRight() {
        return false;
    }

    @Override
    public boolean onDown() {
        Preferences.getInstance().setBlackscreenOn(false);
        screen.setLogVisible(false);
        screen.setLogText(screen.getLocalizedString(R.string.settings__applied));
        QuranPlayerScreen.playing = true;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.settings__applied), new ResetRecordingCallback(this));
        return false;
    }
}
