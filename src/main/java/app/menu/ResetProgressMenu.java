/*
 * On init it resets the screen's pending index to 0, stores tilawa mode 1 and starts recite
 * playback.
 */
package app.menu;

import app.config.Preferences;

class ResetProgressMenu extends DoListener {
    final QuranPlayerScreen screen;

    ResetProgressMenu(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean init() {
        screen.pendingIndex = 0;
        Preferences.getInstance().setTilawaMode(1);
        screen.startRecitePlayback();
        return false;
    }
}
