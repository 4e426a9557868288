/*
 * Sets the owner's to-surah spinner from the delay runnable's indices, then posts a
 * HifdRefreshRunnable 50 ms later.
 */
package org.ralvovia.mashafui;

import android.os.Handler;
import android.util.Log;

class SuwarSelectRunnable implements Runnable {
    final SelectionDelayRunnable host;

    SuwarSelectRunnable(SelectionDelayRunnable delay) {
        this.host = delay;
    }
    @Override
    public void run() {
        Log.d("myuser", "setHifd 5");
        // The position reduces to startIndex minus endIndex; indices 10 and 4 select position 6.
        this.host.owner.toSuraSpinner.setSelection(this.host.startIndex - 1
                - (this.host.endIndex - 1));
        Log.d("myuser", "setHifd 6");
        new Handler().postDelayed(new HifdRefreshRunnable(this), 50L);
    }
}
