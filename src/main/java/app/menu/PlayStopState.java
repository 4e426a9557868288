package app.menu;

import app.config.Preferences;

/**
 * Aya pause list (0 no pause, 1 pause): opens at the stored choice.
 */
class PlayStopState extends DoListener {

    final QuranPlayerScreen screen;

    PlayStopState(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean init() {
        this.getNode().setIndex(Preferences.getInstance().getHifdAyatPause());
        return true;
    }
}
