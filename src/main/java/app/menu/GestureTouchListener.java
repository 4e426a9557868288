/*
 * Passes each touch on the view to the TouchDetector. Returning false whatever the detector's
 * result leaves the event unconsumed, so the view's own touch handling still runs.
 */
package app.menu;

import android.view.MotionEvent;
import android.view.View;

/**
 * Feeds touch events to the gesture detector.
 */
class GestureTouchListener implements View.OnTouchListener {
    final TouchGestureHandler owner;

    GestureTouchListener(TouchGestureHandler owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (owner.gestureView.onTouchEvent(event)) {
        }
        return false;
    }
}
