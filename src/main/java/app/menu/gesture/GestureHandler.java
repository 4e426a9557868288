package app.menu.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import app.menu.TouchGestureHandler;

/**
 * Turns the detector's callbacks into the gestures of TouchGestureHandler.GestureListener. Taps,
 * double taps and long presses come from the platform detector; swipes and multi-finger taps are
 * judged when the last finger lifts (see onRelease).
 */
public class GestureHandler implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    public TouchGestureHandler.GestureListener listener;
    /**
     * Most fingers down at once during the current gesture, kept by TouchDetector.
     */
    public int fingers;
    public boolean longPressed;
    long lastMultiTap;

    public GestureHandler(Context context, TouchGestureHandler.GestureListener listener) {
        this.listener = listener;
    }

    /**
     * Called on the last finger's lift with the move since the first finger went down. A move
     * within slop is a tap, otherwise the larger axis gives the swipe; down and up swipes always carry
     * the finger count.
     */
    public void onRelease(float dx, float dy, int slop, long held, long upTime) {
        if (longPressed) {
            listener.onLongPressEnd();
        } else if (Math.abs(dx) <= slop && Math.abs(dy) <= slop) {
            // The platform detector drops taps once a second finger is down: held long is a long
            // tap, a second tap soon after the last is a double tap.
            if (fingers > 1 && held >= ViewConfiguration.getLongPressTimeout()) listener.onLongPressMulti(fingers);
            else if (fingers > 1 && upTime - lastMultiTap <= ViewConfiguration.getDoubleTapTimeout()) {
                lastMultiTap = 0;
                listener.onDoubleTapMulti(fingers);
            } else if (fingers > 1) {
                lastMultiTap = upTime;
                listener.onSingleTapMulti(fingers);
            }
        } else if (Math.abs(dx) > Math.abs(dy)) {
            if (fingers > 1) {
                if (dx > 0) listener.onRightMulti(fingers);
                else listener.onLeftMulti(fingers);
            } else if (dx > 0) listener.onRight();
            else listener.onLeft();
        } else if (dy > 0) {
            listener.onDownMulti(fingers);
        } else {
            listener.onUpMulti(fingers);
        }
        listener.onTouchEnd();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        longPressed = false;
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        longPressed = true;
        listener.onLongPress((int) e.getX());
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        listener.onSingleTap();
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        listener.onDoubleTap();
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
