/*
 * On long press, sets the main screen's range to 2, 3.
 */
package org.ralvovia.mashafui;

import android.view.View;

class LongPressListener implements View.OnLongClickListener {
    final TarjamaPanel controller;

    LongPressListener(TarjamaPanel panel) {
        this.controller = panel;
    }

    @Override
    public boolean onLongClick(final View v) {
        MainScreen.getInstance().setVsRange(2, 3);
        // Returning true marks the long press as consumed, so Android fires no click after it.
        return true;
    }
}
