// Stand-in for com.github.lassana.recorder.AudioRecorder (continuous-audiorecorder, not on Maven
// Central): a recorder that can pause and go on into the same file. Written from the app's callers
// (OnStartListener / OnPauseListener implementers). Plain android.media.MediaRecorder under it:
// AAC in an ADTS stream, so each take after a pause is recorded to a part file and appended to the
// named file byte for byte when it is paused. Listeners are called on the caller's thread.
package com.github.lassana.recorder;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AudioRecorder {

    public interface OnStartListener {
        void onStarted();

        void onException(Exception e);
    }

    public interface OnPauseListener {
        void onPaused(String activeRecordFileName);

        void onException(Exception e);
    }

    public enum Status {
        STATUS_READY_TO_RECORD, STATUS_RECORDING, STATUS_RECORD_PAUSED
    }

    private final String targetFileName;
    private MediaRecorder mediaRecorder;
    private String activeFileName;
    private Status status = Status.STATUS_READY_TO_RECORD;

    AudioRecorder(Context context, String targetFileName) {
        this.targetFileName = targetFileName;
    }

    /** Starts a new recording, or goes on after a pause. */
    public void start(OnStartListener listener) {
        if (status == Status.STATUS_RECORDING) {
            listener.onException(new IllegalStateException("already recording"));
            return;
        }
        activeFileName = status == Status.STATUS_RECORD_PAUSED ? targetFileName + ".part" : targetFileName;
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(activeFileName);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            listener.onException(e);
            return;
        }
        mediaRecorder = recorder;
        status = Status.STATUS_RECORDING;
        listener.onStarted();
    }

    /** Stops the current take and joins it to the named file, which is then complete. */
    public void pause(OnPauseListener listener) {
        if (status != Status.STATUS_RECORDING) {
            listener.onException(new IllegalStateException("not recording"));
            return;
        }
        try {
            stopRecorder();
            if (!activeFileName.equals(targetFileName))
                appendPart();
        } catch (Exception e) {
            status = Status.STATUS_RECORD_PAUSED;
            listener.onException(e);
            return;
        }
        status = Status.STATUS_RECORD_PAUSED;
        listener.onPaused(targetFileName);
    }

    /** Drops the recording: stops the recorder and deletes the files. */
    public void cancel() {
        if (status == Status.STATUS_RECORDING) {
            try {
                stopRecorder();
            } catch (RuntimeException ignored) {
                // nothing was recorded yet
            }
        }
        new File(targetFileName + ".part").delete();
        new File(targetFileName).delete();
        status = Status.STATUS_READY_TO_RECORD;
    }

    public boolean isRecording() {
        return status == Status.STATUS_RECORDING;
    }

    public boolean isPaused() {
        return status == Status.STATUS_RECORD_PAUSED;
    }

    public String getRecordFileName() {
        return targetFileName;
    }

    private void stopRecorder() {
        MediaRecorder recorder = mediaRecorder;
        mediaRecorder = null;
        try {
            recorder.stop();
        } finally {
            recorder.release();
        }
    }

    private void appendPart() throws IOException {
        File part = new File(activeFileName);
        if (!part.exists())
            return;
        try (InputStream in = new FileInputStream(part);
             OutputStream out = new FileOutputStream(targetFileName, true)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0)
                out.write(buffer, 0, n);
        }
        part.delete();
    }
}
