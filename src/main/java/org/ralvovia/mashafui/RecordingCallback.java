/*
 * Start listener for the feedback recorder: once recording starts, it enables the stop button and
 * sets the record text to the recording message. Exceptions are ignored.
 */
package org.ralvovia.mashafui;

import org.ralvovia.noortaiba.R;

class RecordingCallback implements com.github.lassana.recorder.AudioRecorder.OnStartListener {
    final FeedbackMenu menu;

    RecordingCallback(FeedbackMenu feedbackMenu) {
        this.menu = feedbackMenu;
    }

    @Override
    public void onException(Exception exc) {
    }

    @Override
    public void onStarted() {
        this.menu.stopButton.setEnabled(true);
        this.menu.recordText.setText(this.menu.activity.getString(R.string.menu_feedback_record_recording));
    }
}
