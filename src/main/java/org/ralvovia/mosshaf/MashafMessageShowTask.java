/*
 * Posted from onPageChanged in mode 2 when the left page is not loaded, it makes the mashaf
 * message view visible.
 */
package org.ralvovia.mosshaf;

import android.util.Log;
import android.view.View;

import org.ralvovia.noortaiba.R;

class MashafMessageShowTask implements Runnable {

    final MainPageListener mainListener;

    MashafMessageShowTask(MainPageListener t) {
        mainListener = t;
    }

    @Override
    public void run() {
        // The lookup is null-checked, so layouts without the message view are skipped.
        if (mainListener.mainActivity.findViewById(R.id.main_mashaf_message) != null) {
            Log.d("anaatlou", "444 > 2,5 visible");
            mainListener.mainActivity.findViewById(R.id.main_mashaf_message).setVisibility(View.VISIBLE);
        }
    }
}
