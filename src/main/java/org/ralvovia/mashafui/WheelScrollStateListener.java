package org.ralvovia.mashafui;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.OnWheelScrollListener;

/**
 * Registered on the aya wheel in IndexMenu. While the scrolling flag is set, the page and sura
 * wheels cannot be moved by the user.
 */
class WheelScrollStateListener implements OnWheelScrollListener {
    final IndexMenu menu;

    WheelScrollStateListener(IndexMenu menu) {
        this.menu = menu;
    }

    // Sets the scrolling flag and locks the page and sura wheels.
    @Override
    public void onScrollingStarted(WheelView wheel) {
        menu.scrolling = true;
        menu.safhaWheel.setEnabled(false);
        menu.suraWheel.setEnabled(false);
    }

    // Clears the scrolling flag and unlocks the page and sura wheels.
    @Override
    public void onScrollingFinished(WheelView wheel) {
        menu.scrolling = false;
        menu.safhaWheel.setEnabled(true);
        menu.suraWheel.setEnabled(true);
    }
}
