/*
 * Menu callback for the update-notification setting: it always sets the menu subtitle and
 * announces the menu name. In detailed mode it also reads the preference, shows on or off as the
 * title and announces that label next through TitledUpdateAction.
 */
package app.menu;

import app.config.Preferences;

import org.ralvovia.noortaiba.R;

class UpdateMenuHandler implements PlaylistNode.MenuCallback {
    final QuranPlayerScreen screen;

    UpdateMenuHandler(QuranPlayerScreen obj) {
        this.screen = obj;
    }

    // Without details only the menu title is announced; otherwise the current on/off state follows
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean detailed) {
        // Default only; the detailed branch below always reassigns it from the preference.
        int titleRes=R.string.settings__general_update_on;
        screen.setSubtitleRes(R.string.settings__general_update_menu);
        if(!detailed)
        {
            // The caller's callback runs straight after the menu name, and the title is left
            // unchanged.
            this.screen.audioPlayer.playNamed(this.screen.getResourceName(R.string.settings__general_update_menu),callback);
            return;
        }
        if (Preferences.getInstance().isUpdateNotificationOn())
            titleRes = R.string.settings__general_update_on;
        else
            titleRes = R.string.settings__general_update_off;
        this.screen.setTitleRes(titleRes);
        this.screen.audioPlayer.playNamed(this.screen.getResourceName(R.string.settings__general_update_menu),
                new TitledUpdateAction(this,
                        titleRes,
                        callback));
    }
}
