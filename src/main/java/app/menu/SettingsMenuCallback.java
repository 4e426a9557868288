/*
 * Announces the settings menu. From the prompt, it also shows the description text and plays the
 * description clip through SettingsDescCallback before the caller's callback. Otherwise only the
 * menu name plays before the callback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class SettingsMenuCallback implements PlaylistNode.MenuCallback {

    final QuranPlayerScreen screen;

    SettingsMenuCallback(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    public void show(PlaylistNode node, final AudioPlayer.PlaybackCallback callback, boolean fromPrompt) {
        if (fromPrompt) {
            // Show settings action description
            screen.setLogText(screen.getLocalizedString(R.string.settings__desc));
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.settings__menu), new SettingsDescCallback(this, callback));
        } else {
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.settings__menu), callback);
        }
    }
}
