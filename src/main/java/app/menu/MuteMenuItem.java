package app.menu;

import app.config.Preferences;
import org.ralvovia.noortaiba.R;

/**
 * Mute setting announcer: the menu name, and in the detailed form the current on/off state.
 */
class MuteMenuItem implements PlaylistNode.MenuCallback {

    final QuranPlayerScreen screen;

    MuteMenuItem(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean detailed) {
        screen.setSubtitleRes(R.string.settings__general_mute_menu);
        if (!detailed) {
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.settings__general_mute_menu), callback);
            return;
        }
        int stateRes = Preferences.getInstance().isMuteOn()
                ? R.string.settings__general_mute_on : R.string.settings__general_mute_off;
        screen.setTitleRes(stateRes);
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.settings__general_mute_menu),
                () -> screen.audioPlayer.playNamed(screen.getResourceName(stateRes), callback));
    }
}
