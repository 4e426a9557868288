/*
 * Last link of the download announcement chain: after the mushaf name, plays the downloads
 * confirmation quietly with no further callback, so the chain stops here.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class DownloadConfirmCallback implements AudioPlayer.PlaybackCallback {
    final DownloadCallback owner;

    DownloadConfirmCallback(DownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen s = owner.owner.owner.owner;
        s.audioPlayer.playNamedQuiet(
            s.getResourceName(R.string.settings__downloads_confirm));
    }
}
