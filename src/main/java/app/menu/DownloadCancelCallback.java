package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * After the mushaf download state is spoken, quietly says what Down/Left would do now.
 */
class DownloadCancelCallback implements AudioPlayer.PlaybackCallback {

    final MosshafDownloadState owner;

    DownloadCancelCallback(MosshafDownloadState owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        owner.screen.audioPlayer.playNamedQuiet(owner.screen.getResourceName(R.string.settings__downloads_mosshaf_do_cancel));
    }
}
