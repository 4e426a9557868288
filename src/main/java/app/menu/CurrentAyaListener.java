package app.menu;

import app.config.Preferences;

/**
 * On init, moves its node's selection to the index stored as the daily amount preference; setIndex
 * leaves the index unchanged when the node has no children.
 */
class CurrentAyaListener extends DoListener {
    final QuranPlayerScreen screen;

    CurrentAyaListener(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean init() {
        this.getNode().setIndex(Preferences.getInstance().getDailyAmount());
        return true;
    }

}
