/*
 * Counts long presses in the activity's retry counter and shows the error scroll area once the
 * count passes three.
 */
package org.ralvovia.mosshaf;

import android.view.View;

import org.ralvovia.noortaiba.R;

class LogLongClickListener implements View.OnLongClickListener {

    final LogActivity logActivity;

    LogLongClickListener(LogActivity t) {
        logActivity = t;
    }

    @Override
    public boolean onLongClick(View v) {
        logActivity.retryCount++;
        // The test is greater than 3, so a count of 4 is the first to show the view; later presses
        // keep it visible.
        if (logActivity.retryCount > 3) {
            logActivity.findViewById(R.id.errorScroll).setVisibility(View.VISIBLE);
        }
        return true;
    }
}
