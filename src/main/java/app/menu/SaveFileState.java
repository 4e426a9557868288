/*
 * Settings state for whether tilawa audio is downloaded. init logs and speaks two instruction
 * lines; down turns the setting on and left turns it off, each confirming with the applied
 * message. A double tap re-shows the node and then repeats the instructions, and right does
 * nothing. The screen's shared playing, busy and skipping flags are raised before audio starts and
 * cleared by the callbacks.
 */
package app.menu;

import app.config.Preferences;
import org.ralvovia.noortaiba.R;

class SaveFileState extends DoListener
{

    final QuranPlayerScreen screen;

    SaveFileState(QuranPlayerScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public boolean init()
    {
        screen.setLogText((new StringBuilder()).append(screen.getLocalizedString(R.string.settings__downloads_settings_saveFile_how_1)).append("\n").append(screen.getLocalizedString(R.string.settings__downloads_settings_saveFile_how_2)).toString());
        // The back hint is logged only when this node is the save-file menu; SaveFileHowCallback
        // makes the same check for the spoken part.
        if(screen.currentMenu == screen.saveFileMenu)
        {
            QuranPlayerScreen quranplayerscreen1 = screen;
            quranplayerscreen1.appendLog((new StringBuilder()).append("\n").append(quranplayerscreen1.getLocalizedString(R.string.init__how_back)).toString());
        }
        QuranPlayerScreen quranplayerscreen = screen;
        quranplayerscreen.audioPlayer.playNamed(quranplayerscreen.getResourceName(R.string.settings__downloads_settings_saveFile_how_1), new SaveFileHowCallback(this));
        return false;
    }

    @Override
    public boolean onDoubleTap()
    {
        // busy and skipping stay set while the node re-shows itself; ApplyCancelCallback clears
        // them and then calls init again.
        QuranPlayerScreen.playing = false;
        screen.busy = true;
        screen.skipping = true;
        getNode().callback.show(getNode(), new ApplyCancelCallback(this), false);
        return false;
    }

    @Override
    public boolean onDown()
    {
        Preferences.getInstance().setTilawaDownload(true);
        screen.setLogText(screen.getLocalizedString(R.string.settings__applied));
        // playing is set just before the confirmation starts and is cleared by ApplyDoneCallback2
        // when it ends.
        QuranPlayerScreen.playing = true;
        QuranPlayerScreen quranplayerscreen = screen;
        quranplayerscreen.audioPlayer.playNamed(quranplayerscreen.getResourceName(R.string.settings__applied), new ApplyDoneCallback2(this));
        return false;
    }

    @Override
    public boolean onLeft()
    {
        Preferences.getInstance().setTilawaDownload(false);
        screen.setLogText(screen.getLocalizedString(R.string.settings__applied));
        // Works like onDown but stores false; ApplyDoneCallback3 resets playing afterwards.
        QuranPlayerScreen.playing = true;
        QuranPlayerScreen quranplayerscreen = screen;
        quranplayerscreen.audioPlayer.playNamed(quranplayerscreen.getResourceName(R.string.settings__applied), new ApplyDoneCallback3(this));
        return false;
    }

    @Override
    public boolean onRight()
    {
        return false;
    }
}
