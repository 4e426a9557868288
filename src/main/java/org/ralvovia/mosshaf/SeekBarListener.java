/*
 * Moves the page curl view to the seek bar's new position, or records it as pending while the view
 * is busy.
 */
package org.ralvovia.mosshaf;

import org.ralvovia.mashafui.MainScreen;
import org.ralvovia.mashafui.MashafSeekBar;

/**
     * Listeners Bottom Slider change.
     */
    class SeekBarListener implements MashafSeekBar.OnPositionChangeListener {

        final MainActivity mainActivity;

        SeekBarListener(MainActivity t) {
            mainActivity = t;
        }

        @Override
        public void onPositionChanged(int pos) {
            // A busy view only records the position with setPendingPage instead of jumping with
            // goToPage during a curl.
            if (!MainScreen.getInstance().curlView.isBusy()) {
                MainScreen.getInstance().curlView.goToPage(pos);
            } else {
                MainScreen.getInstance().curlView.setPendingPage(pos);
            }
        }
    }
