/*
 * A long press stops the crash notice with suppression, hides the friendly message, and shows the
 * second error scroll area in its place.
 */
package org.ralvovia.mosshaf;

import android.view.View;

import org.ralvovia.noortaiba.R;

class LogErrorLongClickListener implements View.OnLongClickListener {

    final LogActivity logActivity;

    LogErrorLongClickListener(LogActivity t) {
        logActivity = t;
    }

    @Override
    public boolean onLongClick(View v) {
        // Same stop call the skip button makes, done before the views are swapped.
        logActivity.reporter.stopAndSuppress();
        logActivity.findViewById(R.id.pretty_message).setVisibility(View.GONE);
        logActivity.findViewById(R.id.errorScroll_2).setVisibility(View.VISIBLE);
        return true;
    }
}
