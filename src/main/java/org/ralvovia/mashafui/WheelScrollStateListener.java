package org.ralvovia.mashafui;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.d_2;

/**
 * Registered on the aya wheel in IndexMenu. While the scrolling flag is set, the page and sura
 * wheels cannot be moved by the user.
 */
class WheelScrollStateListener implements d_2 {
    final IndexMenu menu;

    WheelScrollStateListener(IndexMenu menu) {
        this.menu = menu;
    }

    // Sets the scrolling flag and locks the page and sura wheels.
    @Override
    public void b(WheelView wheel) {
        menu.scrolling = true;
        menu.safhaWheel.setEnabled(false);
        menu.suraWheel.setEnabled(false);
    }

    // Clears the scrolling flag and unlocks the page and sura wheels.
    @Override
    public void a(WheelView wheel) {
        menu.scrolling = false;
        menu.safhaWheel.setEnabled(true);
        menu.suraWheel.setEnabled(true);
    }
}
