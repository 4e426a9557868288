/*
 * When the surah wheel changes during an active search, this sets pendingJuzSync, moves the juz
 * wheel to half the new index and resets the quarter wheel to 0.
 */
package org.ralvovia.mashafui;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class SurahWheelListener implements OnWheelChangedListener {
    final IndexMenu menu;

    SurahWheelListener(IndexMenu indexMenu) {
        this.menu = indexMenu;
    }

    @Override
    public void onChanged(WheelView wheelView, int i, int i2) {
        if (this.menu.searchActive) {
            this.menu.pendingJuzSync = true;
            // This is integer division: new index 5 selects juz item 2.
            this.menu.juzWheel.setCurrentItem(i2 / 2);
            this.menu.quarterWheel.setCurrentItem(0);
        }
    }
}
