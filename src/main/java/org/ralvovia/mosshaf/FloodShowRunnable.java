/*
 * Mirror of the hide task, run when onBusyChanged reports not idle: it shows the map if present
 * and re-enables the seek bar.
 */
package org.ralvovia.mosshaf;

import android.util.Log;

import org.ralvovia.mashafui.MainScreen;

class FloodShowRunnable implements Runnable {

    final MainPageListener mainListener;

    FloodShowRunnable(MainPageListener t) {
        mainListener = t;
    }

    @Override
    public void run() {
        Log.d("emosshaf_flood", " >>>>>> SHOW");
        if (MainScreen.getInstance().mashafMapController != null) {
            MainScreen.getInstance().mashafMapController.showMap();
        }
        MainScreen.getInstance().curlSeekBar.setEnabled(true);
        // Menus are swapped only when one is already shown, so a closed menu stays closed.
        if (MainScreen.getInstance().isAnyMenuShown()) {
            MainScreen.getInstance().showMainMenu();
        }
    }
}
