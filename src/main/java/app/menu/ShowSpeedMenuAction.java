package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Speed setting announcer: the menu name.
 */
class ShowSpeedMenuAction implements PlaylistNode.MenuCallback {

    final QuranPlayerScreen screen;

    ShowSpeedMenuAction(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean detailed) {
        screen.setSubtitleRes(R.string.settings__general_speed_menu);
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.settings__general_speed_menu), callback);
    }
}
