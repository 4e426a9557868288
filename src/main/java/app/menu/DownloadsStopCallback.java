/*
 * Last step of the download announcement when downloadKind is not 1: it quietly plays the
 * left-to-stop clip and clears the static playing flag as soon as that call returns.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class DownloadsStopCallback implements AudioPlayer.PlaybackCallback {

    final KeysTitleCallback parent;

    DownloadsStopCallback(KeysTitleCallback parent) {
        this.parent = parent;
    }

    public void onFinished() {
        parent.reciterTitle.flow.owner.audioPlayer.playNamedQuiet(parent.reciterTitle.flow.owner.getResourceName(R.string.settings__downloads_left_to_stop));
        QuranPlayerScreen.playing = false;
    }
}
