/*
 * After the start or continue cue, prepares the recorder with ErrorReportCallback; if a recording
 * is already active, it does nothing.
 */
package app.menu;

import app.audio.MediaSessionHelper;

class RecordStartCallback implements AudioPlayer.PlaybackCallback {
    final RecordingTask owner; RecordStartCallback(RecordingTask recordingTask) { this.owner = recordingTask; }


    @Override
    public void onFinished() {
        if (owner.screen.recordingActive)
            return;
        MediaSessionHelper.getInstance().prepare(new ErrorReportCallback(this));
    }
}
