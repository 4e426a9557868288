/*
 * When run, calls applyPosition on the main screen's slidingMenuDL, reading that field only at run
 * time.
 */
package org.ralvovia.mashafui;

class DelayedRefreshRunnable implements Runnable {
    final MainScreen screen;

    DelayedRefreshRunnable(MainScreen mainScreen) {
        this.screen = mainScreen;
    }

    @Override
    public void run() {
        this.screen.slidingMenuDL.applyPosition();
    }
}
