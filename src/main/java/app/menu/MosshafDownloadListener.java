/*
 * Announces the Hafs mosshaf entry and its download state, read from the int preference
 * prefDLState2_0. A value of 3 means downloaded. A value of 0, which is also the default when the
 * preference is unset, means not downloaded. Any other value means downloading. The subtitle
 * always names the mosshaf, while the status title and the spoken status appear only when
 * shouldInvoke is true.
 */
package app.menu;

import app.config.Preferences;
import org.ralvovia.noortaiba.R;

class MosshafDownloadListener implements PlaylistNode.MenuCallback {
    final QuranPlayerScreen screen; MosshafDownloadListener(QuranPlayerScreen quranPlayerScreen) { this.screen = quranPlayerScreen; }


    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback playbackCallback, boolean shouldInvoke) {
        int messageRes;
        if (Preferences.getInstance().getInt("prefDLState2_0", 0) == 3) {
            messageRes = R.string.settings__downloads_mosshaf_is_downloaded;
        } else if (Preferences.getInstance().getInt("prefDLState2_0", 0) == 0) {
            messageRes = R.string.settings__downloads_mosshaf_is_not_downloaded;
        } else {
            messageRes = R.string.settings__downloads_mosshaf_is_downloading;
        }
        screen.setSubtitleRes(R.string.settings__downloads_mosshaf_hafs);
        if (shouldInvoke) {
            screen.setTitleRes(messageRes);
        }
        // The mosshaf name plays first; MosshafStateCallback then speaks the status, given the
        // same flag and the chosen message.
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.settings__downloads_mosshaf_hafs),
                new MosshafStateCallback(this, shouldInvoke, messageRes));
    }
}
