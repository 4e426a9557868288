/*
 * Receives the recorder's prepare result. On success it plays a short beep and continues with
 * RecordingCallback; on failure it only logs the exception message to Firebase Crash, and no
 * further audio follows.
 */
package app.menu;

import audio.recorder.core.api.Recorder;

import com.google.firebase.crash.FirebaseCrash;

class ErrorReportCallback implements Recorder.ResultListener {
    final RecordStartCallback owner; ErrorReportCallback(RecordStartCallback recordStartCallback) { this.owner = recordStartCallback; }


    @Override
    public void onSuccess() {
        owner.owner.screen.audioPlayer.playBeepShort(new RecordingCallback(this));
    }


    @Override
    public void onError(Exception e) {
        FirebaseCrash.log(e.getMessage());
    }
}
