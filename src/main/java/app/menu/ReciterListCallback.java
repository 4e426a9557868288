/*
 * Used when downloadKind is 1: after the download subtitle, it plays the by-reciter keyword clip
 * and continues with DownloadStopPromptCallback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class ReciterListCallback implements AudioPlayer.PlaybackCallback {

    final ReciterTitleCallback parent;

    ReciterListCallback(ReciterTitleCallback parent) {
        this.parent = parent;
    }

    public void onFinished() {
        DownloadFlow dm = parent.flow;
        dm.owner.audioPlayer.playNamed(dm.owner.getResourceName(R.string.keys__by_reciter_), new DownloadStopPromptCallback(this));
    }
}
