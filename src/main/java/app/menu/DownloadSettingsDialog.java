/*
 * Announces the save-file download setting. It always sets the subtitle and speaks the setting
 * name. When hideStats is true it also shows and speaks whether tilawa downloads are on or off.
 */
package app.menu;

import app.config.Preferences;
import org.ralvovia.noortaiba.R;

class DownloadSettingsDialog implements PlaylistNode.MenuCallback {
    final QuranPlayerScreen screen;

    DownloadSettingsDialog(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean hideStats) {
        screen.setSubtitleRes(R.string.settings__downloads_settings_saveFile);
        // With hideStats false, the caller's callback follows the name clip directly. With it
        // true, SaveFileCallback plays the on/off clip first and then the callback.
        if (!hideStats) {
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.settings__downloads_settings_saveFile), callback);
        } else {
            int titleRes = Preferences.getInstance().isTilawaDownload() ?
                    R.string.settings__downloads_settings_saveFile_on :
                    R.string.settings__downloads_settings_saveFile_off;
            screen.setTitleRes(titleRes);
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.settings__downloads_settings_saveFile),
                    new SaveFileCallback(this, titleRes, callback));
        }

    }
}
