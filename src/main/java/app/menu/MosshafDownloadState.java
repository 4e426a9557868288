/*
 * Settings listener for downloading the mosshaf: init reads the stored download state and
 * announces one of three statuses, each followed by its own callback. down starts a download only
 * when nothing is stored, and left stops or deletes when something is. A double tap reopens the
 * node with busy and skipping set until DownloadCancelAction clears them and reruns init. down and
 * left branch on the field that init fills, so before init runs they see 0.
 */
package app.menu;

import app.config.Preferences;

import org.ralvovia.mashafui.MainScreen;
import org.ralvovia.noortaiba.R;

class MosshafDownloadState extends DoListener {
    // 3: downloaded, 0: not downloaded, anything else: downloading
    int downloadState;

    final QuranPlayerScreen screen;

    MosshafDownloadState(QuranPlayerScreen qPScreen) { this.screen = qPScreen; }

    
    public boolean init() {
        this.screen.setTitleText(getNode().text);
        // A missing key reads as 0, which selects the not-downloaded branch.
        this.downloadState = Preferences.getInstance().getInt("prefDLState2_0", 0);
        if (this.downloadState == 3) {
            this.screen.setSubtitleText(this.screen.getLocalizedString(R.string.settings__downloads_mosshaf_is_downloaded));
            this.screen.setLogText(this.screen.getLocalizedString(R.string.settings__downloads_mosshaf_do_remove));
            this.screen.audioPlayer.playNamed(this.screen.getResourceName(R.string.settings__downloads_mosshaf_is_downloaded), new DownloadRemoveCallback(MosshafDownloadState.this));
        } else if (this.downloadState == 0) {
            this.screen.setSubtitleText(this.screen.getLocalizedString(R.string.settings__downloads_mosshaf_is_not_downloaded));
            this.screen.setLogText(this.screen.getLocalizedString(R.string.settings__downloads_mosshaf_do_download));
            this.screen.audioPlayer.playNamed(this.screen.getResourceName(R.string.settings__downloads_mosshaf_is_not_downloaded), new DownloadStartCallback(MosshafDownloadState.this));
        } else {
            this.screen.setSubtitleText(this.screen.getLocalizedString(R.string.settings__downloads_mosshaf_is_downloading));
            this.screen.setLogText(this.screen.getLocalizedString(R.string.settings__downloads_mosshaf_do_cancel));
            this.screen.audioPlayer.playNamed(this.screen.getResourceName(R.string.settings__downloads_mosshaf_is_downloading), new DownloadCancelCallback(MosshafDownloadState.this));
        }
        return false;
    }

    public boolean onDoubleTap() {
        QuranPlayerScreen.playing = false;
        this.screen.busy = true;
        this.screen.skipping = true;
        this.screen.openMenu(getNode(), new DownloadCancelAction(MosshafDownloadState.this),false);
        return false;
    }

    
    public boolean onDown() {
        // Downloaded (3) and in-progress states ignore down; only state 0 starts the download
        // chain.
        if (this.downloadState == 0) {
            MainScreen.getInstance().setDownloadLoading(0);
            QuranPlayerScreen.playing = true;
            AudioPlayer audioPlayer = this.screen.audioPlayer;
            audioPlayer.playNamed(this.screen.getResourceName(R.string.settings__downloads_downloading_), new DownloadStartAction(MosshafDownloadState.this));
        }
        return false;
    }

    
    /**
     * onUp is the only handler here that returns true.
     */
    public boolean onUp() {
        return true;
    }

    public boolean onLeft() {

        // Placeholder value; both non-zero branches below reassign it.
        int sure = R.string.settings__downloads_stop;


        // State 3 announces settings__downloads_deleted, any other non-zero state announces
        // settings__downloads_stop, and state 0 returns with no announcement.
        if (this.downloadState == 0)
            return false;
        else if (this.downloadState == 3) {
            sure = R.string.settings__downloads_deleted;
        } else {
            sure = R.string.settings__downloads_stop;
        }
        // Runs for both stop and delete, before the announcement starts.
        MainScreen.getInstance().setDownloadState(0);
        QuranPlayerScreen.playing = true;
        this.screen.audioPlayer.playNamed(this.screen.getResourceName(sure), new StopCallback(MosshafDownloadState.this));
        return false;
    }

    
    public boolean onRight() {
        return false;
    }
}
