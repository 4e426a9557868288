/*
 * Captures the main screen and two ints so that running it later calls startManagerDownload on
 * slidingMenuDL with those values, in the same order.
 */
package org.ralvovia.mashafui;

class DelayedCall2Runnable implements Runnable {
    final MainScreen screen;
    final int first;
    final int second;

    DelayedCall2Runnable(MainScreen mainScreen, int i, int j) {
        this.screen = mainScreen;
        this.first = i;
        this.second = j;
    }

    @Override
    public void run() {
        this.screen.slidingMenuDL.startManagerDownload(this.first, this.second);
    }
}
