package app.menu;

import app.config.Preferences;

/**
 * On init, selects the child whose index equals the hifd part repeat preference; an empty node
 * keeps its index, and the method always returns true.
 */
class NextAyaListener extends DoListener {
    final QuranPlayerScreen screen;

    NextAyaListener(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean init() {
        this.getNode().setIndex(Preferences.getInstance().getHifdPartRepeat());
        return true;
    }

}
