/*
 * Second clip of the settings prompt: after the menu name, it plays the settings description clip
 * and passes on the caller's callback, so that callback runs after both clips.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class SettingsDescCallback implements AudioPlayer.PlaybackCallback {

    final SettingsMenuCallback parent;
    final AudioPlayer.PlaybackCallback callback;

    SettingsDescCallback(SettingsMenuCallback parent,
                         AudioPlayer.PlaybackCallback callback) {
        this.parent = parent;
        this.callback = callback;
    }

    public void onFinished() {
        parent.screen.audioPlayer.playNamed(parent.screen.getResourceName(R.string.settings__desc), callback);
    }
}
