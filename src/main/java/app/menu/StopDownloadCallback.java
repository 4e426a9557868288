/*
 * After a clip ends, it quietly plays the instruction for stopping downloads and clears the
 * playing flag. The screen's host provides the player and the resource names.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class StopDownloadCallback implements AudioPlayer.PlaybackCallback {
    final ReadyCallback owner;

    StopDownloadCallback(ReadyCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        owner.owner.screen.host.audioPlayer.playNamedQuiet(owner.owner.screen.host.getResourceName(R.string.settings__downloads_left_to_stop));
        QuranPlayerScreen.playing = false;
    }
}
