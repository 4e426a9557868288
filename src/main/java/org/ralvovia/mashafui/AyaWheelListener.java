package org.ralvovia.mashafui;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

/**
 * While b is in effect, searchFocused is true and the juz and hizb wheels are locked. a clears the
 * flag and unlocks them.
 */
class AyaWheelListener implements OnWheelScrollListener {

        final IndexMenu owner;

        AyaWheelListener(IndexMenu indexMenu) {
            owner = indexMenu;
        }

        @Override
        public void a(WheelView wheel) {
            owner.searchFocused = false;
            owner.juzWheel.setEnabled(true);
            owner.hizbWheel.setEnabled(true);
        }

        @Override
        public void b(WheelView wheel) {
            owner.searchFocused = true;
            owner.juzWheel.setEnabled(false);
            owner.hizbWheel.setEnabled(false);
        }

}
