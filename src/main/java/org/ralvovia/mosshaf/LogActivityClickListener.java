package org.ralvovia.mosshaf;

import android.view.View;

class LogActivityClickListener implements View.OnClickListener {

    final LogActivity logActivity;

    LogActivityClickListener(LogActivity t) {
        logActivity = t;
    }

    /**
     * Skips sending feedback and leaves through LogActivity.startMainActivity.
     */
    @Override
    public void onClick(View v) {
        logActivity.startMainActivity();
    }
}
