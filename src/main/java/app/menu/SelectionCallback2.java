/*
 * Voice command listener for the screen. A recognition error plays a silent cue that passes the
 * error code to ConnectionFailureHandler. A navigation command unlocks the screen, enables the
 * player view and maps the command number to one screen action. Command 0 repeats the mode of the
 * current menu, and any number outside 0 to 11 gets the unavailable-command message.
 */
package app.menu;

import app.voice.VoiceController;
import org.ralvovia.noortaiba.R;

class SelectionCallback2
    implements VoiceController.CommandListener
{

    final QuranPlayerScreen owner;

    SelectionCallback2(QuranPlayerScreen screen)
    {
        owner = screen;
    }

    @Override
    public void onError(int i)
    {
        owner.audioPlayer.playSilentCue(new ConnectionFailureHandler(this, i));
    }

    @Override
    public void onNavigate(int i)
    {
        int j;
        // Undoes the lock that SpeechCallback sets when listening starts; this runs for every
        // command, including unknown ones.
        owner.locked = false;
        owner.playerView.setEnabled(true);
        j = i;
        // Command 0 repeats the action of the current menu
        if(i == 0)
        {
            // The reading menu maps to 2, the listening menu to 3 and any other menu to 1, so
            // command 0 in the listening menu acts like command 3.
            PlaylistNode playlistnode = owner.currentMenu;
            if(playlistnode == owner.readingMenu)
                j = 2;
            else
            if(playlistnode == owner.listeningMenu)
                j = 3;
            else
                j = 1;
        }
        if(j == 1)
        {
            owner.pendingIndex = 0;
            owner.startRecitePlayback();
            return;
        }
        if(j == 2)
        {
            owner.showReadingMode();
            return;
        }
        if(j == 3)
        {
            owner.showListeningMode();
            return;
        }
        if(j == 4)
        {
            owner.openIndexMenu();
            return;
        }
        if(j == 5)
        {
            owner.openFavoritesMenu();
            return;
        }
        if(j == 6)
        {
            owner.openDailyMenu();
            return;
        }
        if(j == 7)
        {
            owner.openHifdMenu();
            return;
        }
        if(j == 8)
        {
            owner.openRevisionMenu();
            return;
        }
        if(j == 9)
        {
            owner.openSettingsMenu();
            return;
        }
        if(j == 10)
        {
            owner.startPlayback();
            return;
        }
        if(j == 11)
        {
            owner.openAboutMenu();
            return;
        } else
        {
            owner.setSubtitleRes(R.string.vc__unavailable_order);
            // Unknown commands, such as 12 or -1, set playing before the message plays;
            // ClearFlagAction runs when the message ends.
            QuranPlayerScreen.playing = true;
            QuranPlayerScreen quranplayerscreen = owner;
            quranplayerscreen.audioPlayer.playNamed(quranplayerscreen.getResourceName(R.string.vc__unavailable_order),
                new ClearFlagAction(this));
            return;
        }
    }
}
