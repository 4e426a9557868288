/*
 * Runnable that makes the splash loading view of the thread's activity visible; it touches a view,
 * so it is posted to the UI thread.
 */
package org.ralvovia.mosshaf;

import android.view.View;

import org.ralvovia.noortaiba.R;

class LoadingVisibilityRunner implements Runnable {
    final SplashTimerThread splashThread;

    LoadingVisibilityRunner(SplashTimerThread owner) {
        splashThread = owner;
    }

    @Override
    public void run() {
        splashThread.activity.findViewById(R.id.splash_loading).setVisibility(View.VISIBLE);
    }
}
