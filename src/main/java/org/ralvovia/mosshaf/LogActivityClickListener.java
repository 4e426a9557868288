package org.ralvovia.mosshaf;

import android.view.View;

class LogActivityClickListener implements View.OnClickListener {

    final LogActivity logActivity;

    LogActivityClickListener(LogActivity t) {
        logActivity = t;
    }

    /**
     * Skips sending feedback, silences the crash notice so its end starts nothing, and leaves
     * through LogActivity.startMainActivity.
     */
    @Override
    public void onClick(View v) {
        logActivity.reporter.stopAndSuppress();
        logActivity.startMainActivity();
    }
}
