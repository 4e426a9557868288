/*
 * Wheel change listener for IndexMenu that ignores both indices and only sets pendingJuzSync when
 * searchFocused is true.
 */
package org.ralvovia.mashafui;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class WheelScrollListener4 implements OnWheelChangedListener {
    final IndexMenu outer;

    WheelScrollListener4(IndexMenu indexMenu) {
        this.outer = indexMenu;
    }

    public final void onChanged(WheelView wheelView, int oldIndex, int newIndex) {
        if (this.outer.searchFocused) {
            this.outer.pendingJuzSync = true;
        }
    }
}
