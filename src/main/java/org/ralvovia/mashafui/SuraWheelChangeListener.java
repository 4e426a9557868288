/*
 * Juz wheel change listener. For user-driven changes it sets pendingJuzSync, moves hizb to twice
 * the juz index and resets quarter to its first item. E.g. juz item 3 (juz 4) selects hizb item 6
 * (hizb 7). Changes made while userChanging is false are ignored.
 */
package org.ralvovia.mashafui;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.OnWheelChangedListener;

class SuraWheelChangeListener implements OnWheelChangedListener {
    final IndexMenu owner;

    SuraWheelChangeListener(IndexMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (this.owner.userChanging) {
            this.owner.pendingJuzSync = true;
            this.owner.hizbWheel.setCurrentItem(newValue * 2);
            this.owner.quarterWheel.setCurrentItem(0);
        }
    }
}
