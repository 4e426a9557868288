/*
 * Background thread that waits two seconds, posts the loading view reveal to the UI thread, marks
 * the activity's animation done and asks it to proceed.
 */
package org.ralvovia.mosshaf;

class SplashTimerThread extends Thread {
    final SplashActivity activity;

    SplashTimerThread(SplashActivity owner) {
        activity = owner;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2000L);
            activity.runOnUiThread(new LoadingVisibilityRunner(this));
            activity.animationDone = true;
            activity.tryProceed();
        } catch (Exception ignored) {
        }
    }
}
