/*
 * Receives the recorder's pause event for a RecordingTask and decides what it means: while the
 * media session still reports recording, the maximum time was reached, so it detaches itself,
 * shows and speaks that message and lets RecordEndCallback finish; otherwise it marks the
 * recording paused. Exceptions are only logged to crash reporting.
 */
package app.menu;

import com.google.firebase.crash.FirebaseCrash;

import org.ralvovia.noortaiba.R;
import app.audio.MediaSessionHelper;

/**
 * 录音完成监听器
 * 录音结束回调
 */
class RecordFinishListener implements com.github.lassana.recorder.AudioRecorder.OnPauseListener {
    final RecordingTask owner;

    RecordFinishListener(RecordingTask owner) {
        this.owner = owner;
    }

    @Override
    public void onException(Exception e) {
        FirebaseCrash.log(e.getMessage());
    }

    @Override
    public void onPaused(String filePath) {
        QuranPlayerScreen.playing = false;
        owner.paused = true;
        if (MediaSessionHelper.getInstance().recording) {
            owner.recordState = -1;
            MediaSessionHelper.getInstance().setRecordListener(
                (com.github.lassana.recorder.AudioRecorder.OnPauseListener) null);
            owner.screen.setLogText(owner.screen.getLocalizedString(
                R.string.feedback__record_max_time_reached));
            QuranPlayerScreen.playing = true;
            owner.screen.audioPlayer.playNamed(
                owner.screen.getResourceName(R.string.feedback__record_max_time_reached),
                new RecordEndCallback(this));
        } else {
            // recordState is 1 for an ordinary pause and -1 when the time limit ended the
            // recording.
            owner.recordState = 1;
            owner.updateHint();
            // When the screen is blocking, its prompt audio is paused and resumeOnFinish is set.
            if (owner.screen.blocking) {
                owner.screen.audioPlayer.pause();
                owner.screen.resumeOnFinish = true;
            }
        }
    }
}
