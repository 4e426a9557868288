package app.menu;

import app.config.Preferences;

/**
 * Aya repeat list: opens at the stored repeat count, which doubles as the child index.
 */
class PlayRepeatState extends DoListener {

    final QuranPlayerScreen screen;

    PlayRepeatState(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean init() {
        this.getNode().setIndex(Preferences.getInstance().getHifdAyatRepeat());
        return true;
    }
}
