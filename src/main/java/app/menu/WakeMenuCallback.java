/*
 * Presents the keep-screen-awake setting. The subtitle always names it and the menu name is
 * spoken. When the flag is false, only that name plays before the callback; when it is true, the
 * title shows the current state from Preferences, and KeyedAction receives the state resource and
 * the callback to continue.
 */
package app.menu;

import app.config.Preferences;
import org.ralvovia.noortaiba.R;

/**
 * Wake-menu callbacks.
 */
class WakeMenuCallback implements PlaylistNode.MenuCallback {
    final QuranPlayerScreen owner;

    WakeMenuCallback(QuranPlayerScreen owner) {
        this.owner = owner;
    }

    @Override
    public void show(PlaylistNode clickedNode, AudioPlayer.PlaybackCallback callback, boolean isSelected) {
        owner.setSubtitleRes(R.string.settings__general_wake_menu);
        if (!isSelected) {
            QuranPlayerScreen screen = owner;
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.settings__general_wake_menu), callback);
            return;
        }
        // The state is read fresh on each call, so a change made elsewhere shows the next time
        // this runs.
        int stateRes = Preferences.getInstance().isForceScreenOn()
                ? R.string.settings__general_wake_on : R.string.settings__general_wake_off;
        owner.setTitleRes(stateRes);
        QuranPlayerScreen screen = owner;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.settings__general_wake_menu),
                    new KeyedAction(this, stateRes, callback));
    }
}
