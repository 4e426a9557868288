/*
 * Posted from onPageChanged in mode 2 when the left page is loaded, it hides the mashaf message
 * view.
 */
package org.ralvovia.mosshaf;

import android.util.Log;
import android.view.View;

import org.ralvovia.noortaiba.R;

class MashafMessageHideTask implements Runnable {

    final MainPageListener mainListener;

    MashafMessageHideTask(MainPageListener t) {
        mainListener = t;
    }

    @Override
    public void run() {
        // The lookup is null-checked, so layouts without the message view are skipped.
        if (mainListener.mainActivity.findViewById(R.id.main_mashaf_message) != null) {
            Log.d("anaatlou", "444 >  3.5 gone");
            mainListener.mainActivity.findViewById(R.id.main_mashaf_message).setVisibility(View.GONE);
        }
    }
}
