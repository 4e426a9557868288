/*
 * Runs on the UI thread when onBusyChanged reports idle. It hides the map if a controller exists,
 * disables the page seek bar, and hides the orientation menu while a menu is shown.
 */
package org.ralvovia.mosshaf;

import android.util.Log;

import org.ralvovia.mashafui.MainScreen;

class FloodHideRunnable implements Runnable {

    final MainPageListener mainListener;

    FloodHideRunnable(MainPageListener t) {
        mainListener = t;
    }

    @Override
    public void run() {
        // Only the map controller is null-checked; the seek bar and menu calls expect MainScreen's
        // views to exist.
        if (MainScreen.getInstance().mashafMapController != null) {
            MainScreen.getInstance().mashafMapController.hideMap();
        }
        MainScreen.getInstance().curlSeekBar.setEnabled(false);
        Log.d("emosshaf_flood", " >>>>>> HIDE");
        if (MainScreen.getInstance().isAnyMenuShown()) {
            MainScreen.getInstance().hideOrientationMenu();
        }
    }
}
