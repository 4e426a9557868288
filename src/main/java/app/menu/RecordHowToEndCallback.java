/*
 * Once the awaited clip finishes, plays the feedback__record_how_to_end clip quietly, with no
 * follow-up callback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class RecordHowToEndCallback implements AudioPlayer.PlaybackCallback {
    final RecordingTask owner;

    RecordHowToEndCallback(RecordingTask task) {
        this.owner = task;
    }

    @Override
    public void onFinished() {
        this.owner.screen.audioPlayer.playNamedQuiet(this.owner.screen.getResourceName(R.string.feedback__record_how_to_end));
    }
}
