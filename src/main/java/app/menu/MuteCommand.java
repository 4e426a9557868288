/*
 * Listener for the mute setting: init shows and quietly plays the how-to-mute hint, while down,
 * left and right do nothing. A double tap clears playing, sets busy and skipping and reopens the
 * node until ResetFlagsRetryAction clears both flags and reruns init.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class MuteCommand extends DoListener {

    MuteCommand(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean init() {
        screen.setLogText(screen.getLocalizedString(R.string.settings__general_mute_how));
        screen.audioPlayer.playNamedQuiet(screen.getResourceName(R.string.settings__general_mute_how));
        return false;
    }

    @Override
    public boolean onDoubleTap() {
        QuranPlayerScreen.playing = false;
        screen.busy = true;
        screen.skipping = true;
        screen.openMenu(getNode(), new ResetFlagsRetryAction(this), false);
        return false;
    }

    @Override
    public boolean onDown() {
        return false;
    }

    @Override
    public boolean onLeft() {
        return false;
    }

    @Override
    public boolean onRight() {
        return false;
    }

    final QuranPlayerScreen screen;
}
