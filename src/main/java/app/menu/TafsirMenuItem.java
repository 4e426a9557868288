package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Tafsir menu announcer: the menu name.
 */
class TafsirMenuItem implements PlaylistNode.MenuCallback {

    final QuranPlayerScreen screen;

    TafsirMenuItem(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean flag) {
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.tafasir__menu), callback);
    }
}
