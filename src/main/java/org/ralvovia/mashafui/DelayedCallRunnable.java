/*
 * Captures the main screen and two ints. When run, it hands them in order to
 * enqueueManagerDownload on the screen's slidingMenuDL.
 */
package org.ralvovia.mashafui;

class DelayedCallRunnable implements Runnable {
    final MainScreen screen;
    final int first;
    final int second;

    DelayedCallRunnable(MainScreen mainScreen, int i, int j) {
        this.screen = mainScreen;
        this.first = i;
        this.second = j;
    }

    @Override
    public void run() {
        this.screen.slidingMenuDL.enqueueManagerDownload(this.first, this.second);
    }
}
