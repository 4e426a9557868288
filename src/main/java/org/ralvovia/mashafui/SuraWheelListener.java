package org.ralvovia.mashafui;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

/**
 * While b is in effect, searchActive is true and the juz and quarter wheels are locked. a clears
 * the flag and unlocks them.
 */
class SuraWheelListener implements OnWheelScrollListener {

        final IndexMenu owner;

        SuraWheelListener(IndexMenu indexMenu) {
            owner = indexMenu;
        }

        @Override
        public void a(WheelView wheel) {
            owner.searchActive = false;
            owner.juzWheel.setEnabled(true);
            owner.quarterWheel.setEnabled(true);
        }

        @Override
        public void b(WheelView wheel) {
            owner.searchActive = true;
            owner.juzWheel.setEnabled(false);
            owner.quarterWheel.setEnabled(false);
        }

}
