package org.ralvovia.mashafui;

import org.ralvovia.noortaiba.R;

class RecordingCallback implements b.b.a.a.b_2.d_2 {
    final FeedbackMenu menu;

    RecordingCallback(FeedbackMenu feedbackMenu) {
        this.menu = feedbackMenu;
    }

    @Override
    public void a(Exception exc) {
    }

    /**
     * The no-argument callback enables stop and shows the recording label. Errors are ignored.
     */
    @Override
    public void a() {
        this.menu.stopButton.setEnabled(true);
        this.menu.recordText.setText(this.menu.context.getString(R.string.menu_feedback_record_recording));
    }
}
