/*
 * Posted to the UI thread after every page change to refresh MainScreen's main info card.
 */
package org.ralvovia.mosshaf;

import android.util.Log;

import org.ralvovia.mashafui.MainScreen;

class MainInfoCardUpdater implements Runnable {

    final MainPageListener mainListener;

    MainInfoCardUpdater(MainPageListener t) {
        mainListener = t;
    }

    @Override
    public void run() {
        Log.d("emosshaf_flood", "main>>updateMainInfoCard");
        MainScreen.getInstance().updateMainInfoCard();
    }
}
