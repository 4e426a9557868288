/*
 * Captures the main screen and three ints. When run, it passes them unchanged and in the same
 * order to updateManagerProgress on the screen's slidingMenuDL.
 */
package org.ralvovia.mashafui;

class DelayedCall3Runnable implements Runnable {
    final MainScreen screen;
    final int first;
    final int second;
    final int third;

    DelayedCall3Runnable(MainScreen mainScreen, int i, int j, int k) {
        this.screen = mainScreen;
        this.first = i;
        this.second = j;
        this.third = k;
    }

    @Override
    public void run() {
        this.screen.slidingMenuDL.updateManagerProgress(this.first, this.second, this.third);
    }
}
