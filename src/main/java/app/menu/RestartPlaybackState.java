package app.menu;

import app.config.Preferences;

/**
 * Options after a position was selected: Down starts the recitation from there.
 */
class RestartPlaybackState extends DoListener {

    final QuranPlayerScreen screen;

    RestartPlaybackState(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onDown() {
        Preferences.getInstance().setTilawaMode(0);
        screen.startRecitePlayback();
        return false;
    }
}
