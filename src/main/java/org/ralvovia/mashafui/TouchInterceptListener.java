/*
 * Touch listener that, on each finger-down, tells the owner's slider not to intercept the touch
 * sequence. It returns false, so the touched view still handles the event itself.
 */
package org.ralvovia.mashafui;

import android.view.MotionEvent;
import android.view.View;

class TouchInterceptListener implements View.OnTouchListener {
    final SliderMenu owner;

    TouchInterceptListener(SliderMenu owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            this.owner.slider.requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }
}
