/*
 * Gesture handler for playing back a recording. init shows the item and node titles, stops the
 * announcer and plays the file path from MediaSessionHelper on the overlay with
 * RecordingListenCallback2. Double tap replays through init. Up stops the overlay and switches to
 * the feedback menu, and down does nothing.
 */
package app.menu;

import app.audio.MediaSessionHelper;

class PlayAction2 extends DoListener {
    final PlaylistNode item;
    final QuranPlayerScreen reader;

    PlayAction2(QuranPlayerScreen reader, PlaylistNode item) {
        this.reader = reader;
        this.item = item;
    }

    @Override
    public boolean onDoubleTap() {
        return init();
    }

    @Override
    public boolean onDown() {
        return false;
    }

    @Override
    public boolean onUp() {
        this.reader.overlay.stop();
        QuranPlayerScreen screen = this.reader;
        screen.currentMenu = screen.feedbackMenu;
        // currentMenu must be switched first so that init runs on the feedback menu's listener.
        this.reader.currentMenu.listener.init();
        return false;
    }

    @Override
    public boolean init() {
        this.reader.setTitleText(this.item.title);
        this.reader.setSubtitleText(getNode().title);
        this.reader.audioPlayer.stopAndSuppress();
        this.reader.overlay.playRecordWithListener(MediaSessionHelper.getInstance().getFilePath(), new RecordingListenCallback2(this));
        return false;
    }
}
