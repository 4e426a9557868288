/*
 * Ends a download announcement by quietly playing the confirm clip, reaching the screen through
 * four owner links; no callback is passed on.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class DownloadsConfirmCallback implements AudioPlayer.PlaybackCallback {

    final ReciterNameCallback parent;

    DownloadsConfirmCallback(ReciterNameCallback parent) {
        this.parent = parent;
    }

    public void onFinished() {
        parent.owner.owner.owner.owner.audioPlayer.playNamedQuiet(parent.owner.owner.owner.owner.getResourceName(R.string.settings__downloads_confirm));
    }
}
