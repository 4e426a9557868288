package org.ralvovia.mashafui;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

/**
 * While scrolling, searchActive is true and the juz and quarter wheels are locked.
 * onScrollingFinished clears the flag and unlocks them.
 */
class SuraWheelListener implements OnWheelScrollListener {

        final IndexMenu owner;

        SuraWheelListener(IndexMenu indexMenu) {
            owner = indexMenu;
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            owner.searchActive = false;
            owner.juzWheel.setEnabled(true);
            owner.quarterWheel.setEnabled(true);
        }

        @Override
        public void onScrollingStarted(WheelView wheel) {
            owner.searchActive = true;
            owner.juzWheel.setEnabled(false);
            owner.quarterWheel.setEnabled(false);
        }

}
