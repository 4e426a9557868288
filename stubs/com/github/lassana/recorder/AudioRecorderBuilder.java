// Stand-in for com.github.lassana.recorder.AudioRecorderBuilder (continuous-audiorecorder, not on
// Maven Central): builds an AudioRecorder that records into the file the caller names.
package com.github.lassana.recorder;

import android.content.Context;

public final class AudioRecorderBuilder {
    private final Context context;
    private String fileName;

    private AudioRecorderBuilder(Context context) {
        this.context = context;
    }

    public static AudioRecorderBuilder with(Context context) {
        return new AudioRecorderBuilder(context);
    }

    public AudioRecorderBuilder fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public AudioRecorder build() {
        return new AudioRecorder(context, fileName);
    }
}
