/*
 * Locks the sura and aya wheels of an IndexMenu while a scroll runs. Start sets syncingFromCode
 * and disables both wheels; finish clears the flag and enables them again.
 */
package org.ralvovia.mashafui;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

class WheelScrollListener implements OnWheelScrollListener {
    final IndexMenu mashafPanel;

    WheelScrollListener(IndexMenu mashafPanel) {
        this.mashafPanel = mashafPanel;
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
       mashafPanel.syncingFromCode = false;
       mashafPanel.suraWheel.setEnabled(true);
       mashafPanel.ayaWheel.setEnabled(true);
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
        mashafPanel.syncingFromCode = true;
        mashafPanel.suraWheel.setEnabled(false);
        mashafPanel.ayaWheel.setEnabled(false);
    }
}
