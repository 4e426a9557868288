/*
 * A click on the attached view asks the owning center slider menu to close through its tryClose
 * method.
 */
package org.ralvovia.mashafui;

import android.view.View;

class ActionClickListener2 implements View.OnClickListener {

        final CenterSliderMenu owner;

        ActionClickListener2(CenterSliderMenu centerSliderMenu) {
            owner = centerSliderMenu;
        }

        @Override
        public void onClick(View v) {
            owner.tryClose();
        }
}
