/*
 * Posted from onBusyChanged in mode 2 when the map's left page is not loaded, it shows the mashaf
 * message view.
 */
package org.ralvovia.mosshaf;

import android.util.Log;
import android.view.View;

import org.ralvovia.noortaiba.R;

class MashafMessageVisibleTask implements Runnable {

    final MainPageListener mainListener;

    MashafMessageVisibleTask(MainPageListener t) {
        mainListener = t;
    }

    @Override
    public void run() {
        Log.d("anaatlou", "444 > 5 visible");
        // No null check here, unlike the show task, so the layout must contain the message view.
        mainListener.mainActivity.findViewById(R.id.main_mashaf_message).setVisibility(View.VISIBLE);
    }
}
