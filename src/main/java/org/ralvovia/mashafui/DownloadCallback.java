package org.ralvovia.mashafui;

/**
 * The string callback shows the recorded state. The exception callback does nothing.
 */
class DownloadCallback implements b.b.a.a.b_2.c_2 {
    final FeedbackMenu menu;

    DownloadCallback(FeedbackMenu feedbackMenu) {
        this.menu = feedbackMenu;
    }

    @Override
    public void a(String str) {
        this.menu.showRecorded();
    }

    @Override
    public void a(Exception exc) {
    }
}
