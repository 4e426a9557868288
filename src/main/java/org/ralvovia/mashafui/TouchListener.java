/*
 * Opens the audio download slider on every touch event, including moves and releases. It returns
 * false so the event is not consumed.
 */
package org.ralvovia.mashafui;

import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener {

    final DownloadsMenu drawer;

    TouchListener(DownloadsMenu drawer) {
        this.drawer = drawer;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        MainScreen.getInstance().openDlAudioSlider();
        return false;
    }
}
