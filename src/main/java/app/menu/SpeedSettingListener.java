package app.menu;

import org.ralvovia.noortaiba.R;

import app.config.Preferences;

/**
 * Gesture listener for the speech speed setting: init shows and speaks a two-part help text, Left
 * and Down store the speaker speed as true or false and confirm with settings__applied, and double
 * tap replays the node's own announcement. Each override returns false.
 */
class SpeedSettingListener extends DoListener {
    final QuranPlayerScreen screen;

    SpeedSettingListener(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean init() {
        // Both help lines go to the log text, but only how_1 is played here; ShowSpeedHelpAction
        // takes over when it ends.
        this.screen.setLogText(this.screen.getLocalizedString(R.string.settings__general_speed_how_1) + "\n" + this.screen.getLocalizedString(R.string.settings__general_speed_how_2));
        QuranPlayerScreen screen = this.screen;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.settings__general_speed_how_1), new ShowSpeedHelpAction(this));
        return false;
    }

    @Override
    public boolean onDown() {
        Preferences.getInstance().setSpeakerSpeed(false);
        screen.setLogText(screen.getLocalizedString(R.string.settings__applied));
        // playing is set before the clip starts and cleared by SpeedAppliedAction when it ends, so
        // it spans this confirmation.
        QuranPlayerScreen.playing = true;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.settings__applied), new SpeedAppliedAction(this));
        return false;
    }

    @Override
    public boolean onRight() {
        // Right has no setting attached; it returns false without logging.
        return false;
    }

    @Override
    public boolean onLeft() {
        Preferences.getInstance().setSpeakerSpeed(true);
        screen.setLogText(this.screen.getLocalizedString(R.string.settings__applied));
        QuranPlayerScreen.playing = true;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.settings__applied), new SpeedAppliedAction(this));
        return false;
    }

    @Override
    public boolean onDoubleTap() {
        // busy and skipping stay true until SpeedConfirmAction clears them after the announcement,
        // then init repeats the help.
        QuranPlayerScreen.playing = false;
        this.screen.busy = true;
        this.screen.skipping = true;
        PlaylistNode node = getNode();
        // Requires the node to carry a MenuCallback.
        node.callback.show(node, new SpeedConfirmAction(this), false);
        return false;
    }
}
