package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Listener whose init shows and quietly plays settings__general_speed_unsupported, while Down is
 * absorbed by returning false; other gestures keep the DoListener defaults.
 */
class UnsupportedSpeedListener extends DoListener {
    final QuranPlayerScreen screen;

    UnsupportedSpeedListener(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onDown() {
        return false;
    }

    @Override
    public boolean init() {
        this.screen.setLogText(this.screen.getLocalizedString(R.string.settings__general_speed_unsupported));
        QuranPlayerScreen screen = this.screen;
        screen.audioPlayer.playNamedQuiet(screen.getResourceName(R.string.settings__general_speed_unsupported));
        return false;
    }
}
