package org.ralvovia.mashafui;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

/**
 * While scrolling, searchFocused is true and the juz and hizb wheels are locked.
 * onScrollingFinished clears the flag and unlocks them.
 */
class AyaWheelListener implements OnWheelScrollListener {

        final IndexMenu owner;

        AyaWheelListener(IndexMenu indexMenu) {
            owner = indexMenu;
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            owner.searchFocused = false;
            owner.juzWheel.setEnabled(true);
            owner.hizbWheel.setEnabled(true);
        }

        @Override
        public void onScrollingStarted(WheelView wheel) {
            owner.searchFocused = true;
            owner.juzWheel.setEnabled(false);
            owner.hizbWheel.setEnabled(false);
        }

}
