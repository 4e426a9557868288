package app.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import app.menu.gesture.GestureHandler;

/**
 * The platform gesture detector plus what it leaves out: it counts the fingers of each gesture,
 * reports a drag after a long press as onSwipe, and hands the last lift to the handler.
 */
public class TouchDetector extends GestureDetector {
    final GestureHandler handler;
    final int slop;
    /**
     * Start of the first finger and its move so far; the move of that finger decides the swipe.
     */
    float downX, downY, moveX, moveY;
    int firstId;

    public TouchDetector(Context context, GestureHandler handler) {
        super(context, handler);
        this.handler = handler;
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            handler.fingers = 1;
            downX = ev.getX();
            downY = ev.getY();
            firstId = ev.getPointerId(0);
        }
        handler.fingers = Math.max(handler.fingers, ev.getPointerCount());
        int first = ev.findPointerIndex(firstId);
        if (first >= 0) {
            moveX = ev.getX(first) - downX;
            moveY = ev.getY(first) - downY;
        }
        boolean used = super.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && handler.longPressed)
            handler.listener.onSwipe((int) moveX, (int) moveY);
        else if (ev.getActionMasked() == MotionEvent.ACTION_UP)
            handler.onRelease(moveX, moveY, slop, ev.getEventTime() - ev.getDownTime(), ev.getEventTime());
        return used;
    }
}
