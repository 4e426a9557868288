/*
 * Menu callback for the help node. With the flag set, it logs the help description text and speaks
 * the help menu, followed by the description through HelpCallback. Without the flag, it speaks
 * only the help menu and then runs the given callback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class HelpSelector implements PlaylistNode.MenuCallback {

    final QuranPlayerScreen owner;

    HelpSelector(QuranPlayerScreen quranplayerscreen) {
        owner = quranplayerscreen;
    }

    @Override
    public void show(PlaylistNode playlistnode, AudioPlayer.PlaybackCallback playbackcallback, boolean flag) {
        if (flag) {
            owner.setLogText(owner.getLocalizedString(R.string.help__desc));
            QuranPlayerScreen quranplayerscreen = owner;
            quranplayerscreen.audioPlayer.playNamed(quranplayerscreen.getResourceName(R.string.help__menu), new HelpCallback(this, playbackcallback));
            return;
        }
        QuranPlayerScreen screen = owner;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.help__menu), playbackcallback);
        return;
    }
}
