/*
 * Wires gesture recognition to one view. The constructor creates a GestureHandler, wraps it in a
 * TouchDetector that also receives double taps, and installs GestureTouchListener to forward raw
 * touches. Screens change behaviour by calling setListener, which replaces the listener field
 * inside the GestureHandler; getListener returns that same field.
 */
package app.menu;

import android.view.View;
import app.menu.gesture.GestureHandler;
import app.gesture.TouchDetector;

/**
 * Attaches a gesture detector to a view and exposes its listener.
 */
public class TouchGestureHandler {
    GestureHandler detector;
    public TouchDetector gestureView;

    public TouchGestureHandler(View touchView) {
        detector = new GestureHandler(touchView.getContext(), null);
        gestureView = new TouchDetector(touchView.getContext(), detector);
        gestureView.setOnDoubleTapListener(detector);
        // Replaces any touch listener already set on the view.
        touchView.setOnTouchListener(new GestureTouchListener(this));
    }

    public GestureListener getListener() {
        return detector.listener;
    }

    public void setListener(GestureListener listener) {
        detector.listener = listener;
    }

    public interface GestureListener {
        void onTouchEnd();

        void onSwipe(int x, int y);

        void onLeft();

        void onRight();

        void onUp();

        void onSingleTap();

        void onDoubleTap();

        void onSingleTapMulti(int count);

        void onRightMulti(int count);

        void onLeftMulti(int count);

        void onDoubleTapMulti(int count);

        void onLongPress(int x);

        void onLongPressEnd();

        void onLongPressMulti(int count);

        void onPinch(int x, int y);

        int getMode();

        void onDownMulti(int count);

        /**
         * Up swipes with the finger count; listeners that tell no counts apart take every one as onUp.
         */
        default void onUpMulti(int count) {
            // A listener that implements only onUp still reacts to multi-finger up swipes; for
            // example, a three-finger swipe calls onUp once.
            onUp();
        }
    }
}
