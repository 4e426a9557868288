package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * AudioPlayer callback that announces the Hafs mosshaf, then clears the playing flag
 * and goes back.
 */
class DownloadStartAction implements AudioPlayer.PlaybackCallback {
    final MosshafDownloadState owner;

    DownloadStartAction(MosshafDownloadState owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // Chained from MosshafDownloadState.onDown's downloading clip, so this Hafs clip is the
        // second of three steps.
        owner.screen.audioPlayer.playNamed(
                owner.screen
                        .getResourceName(R.string.settings__downloads_mosshaf_hafs),
                new ClearFlagAndReloadAction(DownloadStartAction.this));
    }
}
