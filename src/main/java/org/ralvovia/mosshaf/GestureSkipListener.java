package org.ralvovia.mosshaf;

import android.util.Log;

import app.menu.TouchGestureHandler;

/**
 * Every gesture stops the prompt and completes the gesture step, except release, positioned swipe
 * down, scroll and fling. Helper exists here because this listener is installed only in vi mode.
 */
class GestureSkipListener implements TouchGestureHandler.GestureListener {
    final SplashActivity activity;
    GestureSkipListener(SplashActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSwipeUp(int position) {
        // Stopping first keeps the greeting from playing on after the hand-over.
        activity.helper.stopAndSuppress();
        activity.markGestureDone();

    }

    @Override
    public void onSwipeDown() {
        Log.d("VIERROR","====onDown");

        activity.helper.stopAndSuppress();
        activity.markGestureDone();

    }

    @Override
    public void onSwipeRight(int position) {
        activity.helper.stopAndSuppress();
        activity.markGestureDone();

    }

    @Override
    public void onSwipeRight() {
        activity.helper.stopAndSuppress();
        activity.markGestureDone();

    }

    @Override
    public void onSwipeLeft(int position) {
        activity.helper.stopAndSuppress();
        activity.markGestureDone();
    }

    @Override
    public void onSwipeLeft() {
        activity.helper.stopAndSuppress();
        activity.markGestureDone();
    }

    @Override
    public void onSwipeUp() {
        activity.helper.stopAndSuppress();
        activity.markGestureDone();
    }
    @Override
    public void onDoubleTap() {
        activity.helper.stopAndSuppress();
        activity.markGestureDone();
    }

    @Override
    public void onDoubleTap(int position) {
        activity.helper.stopAndSuppress();
        activity.markGestureDone();
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onTap() {
        activity.helper.stopAndSuppress();
        activity.markGestureDone();
    }

    @Override
    public void onTap(int position) {
        activity.helper.stopAndSuppress();
        activity.markGestureDone();
    }

    @Override
    public void onSwipeDown(int position) {
    }

    @Override
    public void onLongPress(int position) {
        activity.helper.stopAndSuppress();
        activity.markGestureDone();
    }

    @Override
    public int getGestureMode() {
        return 0;
    }

    @Override
    public void onScroll(int off, int position) {
    }

    @Override
    public void onFling(int off, int position) {
    }
}
