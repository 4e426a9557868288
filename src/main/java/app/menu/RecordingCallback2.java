/*
 * Reacts to the recorder pausing: it sets recordState to 2, shows and plays
 * feedback__recording_eneded with RecordEndedCallback to follow, and logs recorder exceptions to
 * FirebaseCrash.
 */
package app.menu;

import com.google.firebase.crash.FirebaseCrash;

import org.ralvovia.noortaiba.R;

class RecordingCallback2 implements com.github.lassana.recorder.AudioRecorder.OnPauseListener {
    final RecordingTask owner;

    RecordingCallback2(RecordingTask task) {
        this.owner = task;
    }

    @Override
    public void onPaused(String outputPath) {
        this.owner.recordState = 2;
        this.owner.screen.setTitleRes(R.string.feedback__recording_eneded);
        this.owner.screen.audioPlayer.playNamed(this.owner.screen.getResourceName(R.string.feedback__recording_eneded), new RecordEndedCallback(this));
        // If a stop was requested in the meantime, the clip that was just started is paused at
        // once and recordStopped records that this happened.
        if (this.owner.screen.recordStopPending) {
            this.owner.screen.audioPlayer.pause();
            this.owner.screen.recordStopped = true;
        }
    }

    @Override
    public void onException(Exception exception) {
        FirebaseCrash.log(exception.getMessage());
    }
}
