/*
 * Posted after a page curl ends, it clears the map controller's idle state when that flag is set.
 */
package org.ralvovia.mosshaf;

import org.ralvovia.mashafui.MainScreen;

class IdleCheckRunnable implements Runnable {

    final MainPageListener mainListener;

    IdleCheckRunnable(MainPageListener t) {
        mainListener = t;
    }

    @Override
    public void run() {
        // Needs a non-null mashafMapController; onCurlEnded checks this before posting the task.
        if (MainScreen.getInstance().mashafMapController.idle) {
            MainScreen.getInstance().mashafMapController.resetIdle();
        }
    }
}
