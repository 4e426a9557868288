/*
 * Runnable that shows the activity's no-connection dialog, run on the UI thread by showDialogOnUi.
 */
package org.ralvovia.mosshaf;

class ShowDialogTask implements Runnable {
    final SplashActivity activity;
    ShowDialogTask(SplashActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.noConnectionDialog.show();
    }
}
