/*
 * Jumps the reader to the place picked on the index wheels. The menu first applies its position,
 * then the main screen is asked to go to the wheels' sura and aya.
 */
package org.ralvovia.mashafui;

import android.view.View;

class OpenSelectionClickListener implements View.OnClickListener {

        final IndexMenu owner;

        OpenSelectionClickListener(IndexMenu indexMenu) {
            owner = indexMenu;
        }

        @Override
        public void onClick( View paramView) {
            owner.applyPosition();
            // Wheel items count from zero, so item 0 on each wheel means sura 1 or aya 1.
            MainScreen.getInstance().requestGoToAya(
                    owner.suraWheel.getCurrentItem() + 1,
                    owner.ayaWheel.getCurrentItem() + 1,
                    true,
                    true,
                    false,
                    true
            );
        }
    }
