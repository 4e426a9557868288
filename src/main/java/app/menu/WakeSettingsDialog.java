/*
 * Lets the user choose whether the screen stays on. init shows two instruction lines, adds a back
 * hint when the wake menu is current, and plays the first instruction with WakeCallback. Left
 * turns keep-screen-on on and down turns it off; each saves the choice to Preferences and plays
 * settings__applied. A double tap replays the node's menu callback with busy and skipping raised,
 * and WakeCancelCallback lowers them and runs init again.
 */
package app.menu;

import app.config.Preferences;
import org.ralvovia.noortaiba.R;

class WakeSettingsDialog extends DoListener {
    final QuranPlayerScreen activity;

    WakeSettingsDialog(QuranPlayerScreen screen) {
        this.activity = screen;
    }

    @Override
    public boolean init() {
        this.activity.setLogText(this.activity.getLocalizedString(R.string.settings__general_wake_how_1) +
                "\n" + this.activity.getLocalizedString(R.string.settings__general_wake_how_2));
        // The back hint is added only when currentMenu is wakeMenu itself, so reaching this dialog
        // any other way leaves it out.
        if (this.activity.currentMenu == this.activity.wakeMenu) {
            this.activity.appendLog("\n" + this.activity.getLocalizedString(R.string.init__how_back));
        }
        this.activity.audioPlayer.playNamed(this.activity.getResourceName(R.string.settings__general_wake_how_1), new WakeCallback(this));
        return false;
    }

    @Override
    public boolean onLeft() {
        // The view flag and the stored preference are always changed together.
        this.activity.playerView.setKeepScreenOn(true);
        Preferences.getInstance().setForceScreenOn(true);
        this.activity.setLogText(this.activity.getLocalizedString(R.string.settings__applied));
        // playing is raised before the confirmation clip, and ResetCallback2 follows it.
        QuranPlayerScreen.playing = true;
        this.activity.audioPlayer.playNamed(this.activity.getResourceName(R.string.settings__applied), new ResetCallback2(this));
        return false;
    }

    @Override
    public boolean onRight() {
        // Right is accepted but changes nothing.
        return false;
    }

    @Override
    public boolean onDown() {
        this.activity.playerView.setKeepScreenOn(false);
        Preferences.getInstance().setForceScreenOn(false);
        this.activity.setLogText(this.activity.getLocalizedString(R.string.settings__applied));
        QuranPlayerScreen.playing = true;
        // Same steps as onLeft with false, ending in ResetCallbackAlt instead of ResetCallback2.
        this.activity.audioPlayer.playNamed(this.activity.getResourceName(R.string.settings__applied), new ResetCallbackAlt(this));
        return false;
    }

    @Override
    public boolean onDoubleTap() {
        // playing is cleared, but busy and skipping stay set until WakeCancelCallback clears them
        // after the node's callback finishes.
        QuranPlayerScreen.playing = false;
        this.activity.busy = true;
        this.activity.skipping = true;
        getNode().callback.show(getNode(), new WakeCancelCallback(this), false);
        return false;
    }
}
