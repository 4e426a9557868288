/*
 * Settings state for update notifications, built like SaveFileState. init logs and speaks
 * instruction lines, down switches notifications on and left switches them off. A double tap
 * re-shows the node and then replays the instructions, and right does nothing.
 */
package app.menu;

import app.config.Preferences;
import org.ralvovia.noortaiba.R;

class UpdateState extends DoListener
{

    final QuranPlayerScreen screen;

    UpdateState(QuranPlayerScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public boolean init()
    {
        // Both lines are logged together, separated by a newline, but only the first is spoken
        // here; UpdateHowCallback follows it.
        screen.setLogText((new StringBuilder()).append(screen.getLocalizedString(R.string.settings__general_update_how_1)).append("\n").append(screen.getLocalizedString(R.string.settings__general_update_how_2)).toString());
        QuranPlayerScreen quranplayerscreen = screen;
        quranplayerscreen.audioPlayer.playNamed(quranplayerscreen.getResourceName(R.string.settings__general_update_how_1), new UpdateHowCallback(this));
        return false;
    }

    @Override
    public boolean onDoubleTap()
    {
        // busy and skipping are raised for the re-show and cleared by ResetSettingsCallback before
        // it calls init again.
        QuranPlayerScreen.playing = false;
        screen.busy = true;
        screen.skipping = true;
        getNode().callback.show(getNode(), new ResetSettingsCallback(this), false);
        return false;
    }

    @Override
    public boolean onDown()
    {
        Preferences.getInstance().setUpdateNotificationOn(true);
        screen.setLogText(screen.getLocalizedString(R.string.settings__applied));
        // playing is raised before the applied message plays; ExitFinishCallback runs when the
        // message ends.
        QuranPlayerScreen.playing = true;
        QuranPlayerScreen quranplayerscreen = screen;
        quranplayerscreen.audioPlayer.playNamed(quranplayerscreen.getResourceName(R.string.settings__applied), new ExitFinishCallback(this));
        return false;
    }

    @Override
    public boolean onLeft()
    {
        Preferences.getInstance().setUpdateNotificationOn(false);
        screen.setLogText(screen.getLocalizedString(R.string.settings__applied));
        // The off choice confirms in the same way but finishes with ExitSettingsCallback instead.
        QuranPlayerScreen.playing = true;
        QuranPlayerScreen quranplayerscreen = screen;
        quranplayerscreen.audioPlayer.playNamed(quranplayerscreen.getResourceName(R.string.settings__applied), new ExitSettingsCallback(this));
        return false;
    }

    @Override
    public boolean onRight()
    {
        return false;
    }
}
