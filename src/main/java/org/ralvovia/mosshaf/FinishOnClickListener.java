package org.ralvovia.mosshaf;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    FinishOnClickListener(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    /**
     * Any button of the dialog closes the splash activity, whatever its index.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
