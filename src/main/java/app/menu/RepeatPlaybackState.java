package app.menu;

import app.config.Preferences;

/**
 * Hifd by sura: opens the sura list at the current sura.
 */
class RepeatPlaybackState extends DoListener {

    final QuranPlayerScreen screen;

    RepeatPlaybackState(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean init() {
        screen.currentMenu = screen.hifdSuraMethod;
        screen.hifdSuraMethod.setIndex(Preferences.getInstance().getCurrentSura() - 1);
        screen.goToMenu(screen.currentMenu);
        return false;
    }
}
