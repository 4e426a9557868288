/*
 * Plays back the saved recording for the selected hifd. init sets the title from the item and the
 * subtitle from the node, stops speech through stopAndSuppress, then plays the file path that
 * MediaSessionHelper gives for selectedHifd, reporting to ListenEndCallback. A double tap replays
 * the recording, up stops the overlay, and down does nothing.
 */
package app.menu;

import app.audio.MediaSessionHelper;

class ListenDialog extends DoListener {
    final QuranPlayerScreen activity;
    final PlaylistNode item;

    ListenDialog(QuranPlayerScreen screen, PlaylistNode node) {
        this.activity = screen;
        this.item = node;
    }

    @Override
    public boolean init() {
        this.activity.setTitleText(this.item.title);
        this.activity.setSubtitleText(getNode().title);
        // Stopping the spoken player first keeps it from playing over the recording.
        this.activity.audioPlayer.stopAndSuppress();
        // Play back the recording stored for the current target
        this.activity.overlay.playRecordWithListener(MediaSessionHelper.getInstance().getFilePath(this.activity.selectedHifd.toString()), new ListenEndCallback(this));
        return false;
    }

    @Override
    public boolean onDoubleTap() {
        return init();
    }

    @Override
    public boolean onUp() {
        // Up returns true after stopping the overlay, while down returns false and takes no
        // action.
        this.activity.overlay.stop();
        return true;
    }

    @Override
    public boolean onDown() {
        return false;
    }
}
