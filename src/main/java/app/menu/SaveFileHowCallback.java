/*
 * Second part of SaveFileState's instructions. In the save-file menu it speaks the second line and
 * continues with BackHowCallback. Elsewhere it speaks the same line quietly with nothing after it,
 * matching init, which adds the back hint to the log only in that menu.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class SaveFileHowCallback implements AudioPlayer.PlaybackCallback
{

    final SaveFileState owner;

    SaveFileHowCallback(SaveFileState parent)
    {
        owner = parent;
    }

    @Override
    public void onFinished()
    {
        QuranPlayerScreen player = owner.screen;
        if(player.currentMenu == player.saveFileMenu)
        {
            player.audioPlayer.playNamed(player.getResourceName(R.string.settings__downloads_settings_saveFile_how_2),
                new BackHowCallback(this));
        } else
        {
            player.audioPlayer.playNamedQuiet(player.getResourceName(R.string.settings__downloads_settings_saveFile_how_2));
        }
    }
}
