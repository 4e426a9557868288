/*
 * Touch listener for the player menu's sliding layer. A press hides the orientation menu, and a
 * release posts a check 100 ms later that shows the main menu if the layer has closed.
 */
package org.ralvovia.mashafui;

import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class SlidingLayerTouchListener implements View.OnTouchListener {
    PlayerMenu slidingLayer;

    SlidingLayerTouchListener(PlayerMenu slidingUpPanelLayout) {
        this.slidingLayer = slidingUpPanelLayout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                MainScreen.getInstance().hideOrientationMenu();
                break;

            case MotionEvent.ACTION_UP: {
                Log.d("noortaiba", ">> mSlidingLayer = ACTION_UP > o=" + slidingLayer.slidingLayer.isOpened() + " > c=" + slidingLayer.slidingLayer.isClosed());
                // A new Handler is created on each release and posts to the current thread's
                // looper.
                new Handler().postDelayed(new DelayedStateCheck(this), 100);
                break;
            }
        }
        // Returning false leaves every event unconsumed, so the sliding layer's own touch handling
        // still runs.
        return false;
    }
}
