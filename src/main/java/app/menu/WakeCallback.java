package app.menu;

import org.ralvovia.noortaiba.R;

class WakeCallback implements AudioPlayer.PlaybackCallback {
    final WakeSettingsDialog owner;

    WakeCallback(WakeSettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen s = owner.activity;
        // Only in the wake menu does the chain go on to the how-back hint. Elsewhere the same
        // prompt plays quietly and ends.
        if (s.currentMenu == s.wakeMenu) {
            s.audioPlayer.playNamed(
                s.getResourceName(R.string.settings__general_wake_how_2),
                new WakeHowCallback(this));
        } else {
            s.audioPlayer.playNamedQuiet(
                s.getResourceName(R.string.settings__general_wake_how_2));
        }
    }
}
