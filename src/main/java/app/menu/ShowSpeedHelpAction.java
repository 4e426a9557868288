package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * After the first speed hint, quietly speaks the second.
 */
class ShowSpeedHelpAction implements AudioPlayer.PlaybackCallback {

    final SpeedSettingListener owner;

    ShowSpeedHelpAction(SpeedSettingListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        owner.screen.audioPlayer.playNamedQuiet(owner.screen.getResourceName(R.string.settings__general_speed_how_2));
    }
}
