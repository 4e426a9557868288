package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Quick help announcer: the menu name.
 */
class HelpMenuListener implements PlaylistNode.MenuCallback {

    final QuranPlayerScreen screen;

    HelpMenuListener(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean flag) {
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.help__quick_help_menu), callback);
    }
}
