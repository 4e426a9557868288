package app.audio;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import audio.recorder.core.api.Recorder;

import com.github.lassana.recorder.AudioRecorder;
import com.github.lassana.recorder.AudioRecorderBuilder;

import java.io.File;

/**
 * The voice recorder of the feedback and revision recordings. One recording at a time, named
 * recordName, in MosshafNoor/records on the external storage. A recording is made of takes: a paused
 * one goes on into the same file, and a take pauses by itself once the recording reaches
 * timeLimit ms. Pauses are reported to the listener set with setRecordListener.
 */
public class MediaSessionHelper {

    private static MediaSessionHelper instance;

    public static MediaSessionHelper getInstance() {
        if (instance == null)
            instance = new MediaSessionHelper();
        return instance;
    }

    public String recordName = "tmp_feedback";
    public int timeLimit = 120000;
    /**
     * True from the start of a take until it is paused or stopped by the user. It stays true when
     * the time limit paused the take.
     */
    public boolean recording = false;

    private Context context;
    private AudioRecorder recorder;
    private AudioRecorder.OnPauseListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long takeStart;
    private long recordedMs;
    private final Runnable limitTask = new Runnable() {
        @Override
        public void run() {
            pauseTake(listener);
        }
    };

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Path of the recording of that name, beside the app's other media. */
    public String getFilePath(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), "MosshafNoor" + File.separator + "records");
        dir.mkdirs();
        return new File(dir, name + ".aac").getAbsolutePath();
    }

    /** Path of the current recording (recordName). */
    public String getFilePath() {
        return getFilePath(recordName);
    }

    /** The current recording's file, or null when there is none. */
    public File getFile() {
        File f = new File(getFilePath());
        return f.exists() ? f : null;
    }

    public boolean isActive() {
        return recorder != null && recorder.isRecording();
    }

    public void setRecordListener(AudioRecorder.OnPauseListener listener) {
        this.listener = listener;
    }

    /** Starts a take: a new recording of recordName, or the next take of the paused one. */
    public void start(final AudioRecorder.OnStartListener startListener) {
        String path = getFilePath();
        if (recorder == null || !recorder.getRecordFileName().equals(path)) {
            recorder = AudioRecorderBuilder.with(context).fileName(path).build();
            recordedMs = 0;
        }
        recording = true;
        recorder.start(new AudioRecorder.OnStartListener() {
            @Override
            public void onStarted() {
                takeStart = SystemClock.elapsedRealtime();
                handler.postDelayed(limitTask, timeLimit - recordedMs);
                startListener.onStarted();
            }

            @Override
            public void onException(Exception e) {
                recording = false;
                startListener.onException(e);
            }
        });
    }

    /** start, reporting to a Recorder.ResultListener. */
    public void prepare(final Recorder.ResultListener resultListener) {
        start(new AudioRecorder.OnStartListener() {
            @Override
            public void onStarted() {
                resultListener.onSuccess();
            }

            @Override
            public void onException(Exception e) {
                resultListener.onError(e);
            }
        });
    }

    /** Pauses a running take; a paused recording is reported to the listener as it stands. */
    public void togglePause() {
        if (recorder == null)
            return;
        recording = false;
        if (recorder.isRecording())
            pauseTake(listener);
        else if (recorder.isPaused() && listener != null)
            listener.onPaused(recorder.getRecordFileName());
    }

    private void pauseTake(AudioRecorder.OnPauseListener pauseListener) {
        handler.removeCallbacks(limitTask);
        if (recorder == null || !recorder.isRecording())
            return;
        recordedMs += SystemClock.elapsedRealtime() - takeStart;
        recorder.pause(pauseListener != null ? pauseListener : new AudioRecorder.OnPauseListener() {
            @Override
            public void onPaused(String activeRecordFileName) {
            }

            @Override
            public void onException(Exception e) {
                e.printStackTrace();
            }
        });
    }

    /** Ends the recording and keeps its file; the next start begins a new one. */
    public void stop(AudioRecorder.OnPauseListener pauseListener) {
        recording = false;
        if (recorder != null && recorder.isRecording())
            pauseTake(pauseListener);
        else if (recorder != null && recorder.isPaused() && pauseListener != null)
            pauseListener.onPaused(recorder.getRecordFileName());
        recorder = null;
    }

    public void stop() {
        stop(null);
    }

    /** Drops the current recording and deletes its file. */
    public void discard() {
        handler.removeCallbacks(limitTask);
        recording = false;
        if (recorder != null)
            recorder.cancel();
        recorder = null;
        new File(getFilePath()).delete();
    }
}
