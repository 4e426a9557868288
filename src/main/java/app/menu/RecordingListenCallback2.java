/*
 * Listener for playback of a feedback recording; only success and completion act, and the other
 * events are ignored.
 */
package app.menu;

import app.audio.AudioController;
import org.ralvovia.noortaiba.R;

/**
 * Listen callbacks.
 */
class RecordingListenCallback2 implements AudioController.PlaybackListener {
    final PlayAction2 owner;

    RecordingListenCallback2(PlayAction2 owner) {
        this.owner = owner;
    }

    @Override
    public void onEnd(int percent) {
    }

    @Override
    public void onAboutToPlay(int position, int total) {
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess() {
        // On success the screen's own audio player is stopped through stopAndSuppress.
        owner.reader.audioPlayer.stopAndSuppress();
    }

    @Override
    public void onComplete() {
        // On completion the end text is logged and its recording played quietly, so no callback
        // follows it.
        owner.reader.setLogText(
                owner.reader.getLocalizedString(R.string.feedback__recording_listen_end));
        QuranPlayerScreen screen = owner.reader;
        screen.audioPlayer.playNamedQuiet(
                screen.getResourceName(R.string.feedback__recording_listen_end));
    }
}
