/*
 * Pause listener for the feedback recorder: when recording pauses, it asks the feedback menu to
 * show the recorded state. Exceptions are ignored.
 */
package org.ralvovia.mashafui;

class DownloadCallback implements com.github.lassana.recorder.AudioRecorder.OnPauseListener {
    final FeedbackMenu menu;

    DownloadCallback(FeedbackMenu feedbackMenu) {
        this.menu = feedbackMenu;
    }

    @Override
    public void onPaused(String str) {
        this.menu.showRecorded();
    }

    @Override
    public void onException(Exception exc) {
    }
}
