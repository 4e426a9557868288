package app.menu;

import app.config.Preferences;

/**
 * Options after an index selection: Down starts the recitation from the selected position.
 */
class ResetHizbState extends DoListener {

    final PlayerListener2 owner;

    ResetHizbState(PlayerListener2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean onDown() {
        Preferences.getInstance().setTilawaMode(0);
        owner.owner.startRecitePlayback();
        return false;
    }
}
