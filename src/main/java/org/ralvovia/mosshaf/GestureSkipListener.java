/*
 * Gesture listener for the vi splash screen. Each gesture that does anything ends the same way:
 * the player is stopped through stopAndSuppress, then markGestureDone sets the activity's gesture
 * flag and retries tryProceed. Once the other two flags are also set, that leads on to the next
 * screen. Several gestures in a row simply repeat the pair of calls.
 */
package org.ralvovia.mosshaf;

import android.util.Log;

import app.menu.TouchGestureHandler;

/**
 * Every gesture stops the prompt and completes the gesture step, except touch end, long-press end,
 * swipe and pinch. Helper exists here because this listener is installed only in vi mode.
 */
class GestureSkipListener implements TouchGestureHandler.GestureListener {
    final SplashActivity activity;
    GestureSkipListener(SplashActivity activity){
        this.activity=activity;
    }
    @Override
    public void onLongPressMulti(int count) {
        // The player is silenced before markGestureDone, because that call may start the next
        // activity and finish this one.
        activity.helper.stopAndSuppress();
        activity.markGestureDone();

    }

    @Override
    public void onDownMulti(int count) {
        Log.d("VIERROR","====onDown");

        activity.helper.stopAndSuppress();
        activity.markGestureDone();

    }

    @Override
    public void onRightMulti(int count) {
        activity.helper.stopAndSuppress();
        activity.markGestureDone();

    }

    @Override
    public void onRight() {
        activity.helper.stopAndSuppress();
        activity.markGestureDone();

    }

    @Override
    public void onLeftMulti(int count) {
        activity.helper.stopAndSuppress();
        activity.markGestureDone();
    }

    @Override
    public void onLeft() {
        activity.helper.stopAndSuppress();
        activity.markGestureDone();
    }

    @Override
    public void onUp() {
        activity.helper.stopAndSuppress();
        activity.markGestureDone();
    }
    @Override
    public void onDoubleTap() {
        activity.helper.stopAndSuppress();
        activity.markGestureDone();
    }

    @Override
    public void onDoubleTapMulti(int count) {
        activity.helper.stopAndSuppress();
        activity.markGestureDone();
    }

    /**
     * Touch end does nothing, so lifting a finger never counts as the gesture step on its own.
     */
    @Override
    public void onTouchEnd() {
    }

    @Override
    public void onSingleTap() {
        activity.helper.stopAndSuppress();
        activity.markGestureDone();
    }

    @Override
    public void onSingleTapMulti(int count) {
        activity.helper.stopAndSuppress();
        activity.markGestureDone();
    }

    @Override
    public void onLongPressEnd() {
    }

    @Override
    public void onLongPress(int x) {
        activity.helper.stopAndSuppress();
        activity.markGestureDone();
    }

    @Override
    public int getMode() {
        return 0;
    }

    /**
     * Swipe and pinch leave the prompt playing and the gesture step open.
     */
    @Override
    public void onSwipe(int x, int y) {
    }

    @Override
    public void onPinch(int x, int y) {
    }
}
