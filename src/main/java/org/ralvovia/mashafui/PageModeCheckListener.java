/*
 * Checkbox listener that, on any check change and whatever the new state, resets the owner's
 * slider margins to its stored left and right values, with zero top and bottom.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.widget.CompoundButton;

class PageModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SliderMenu owner;

    PageModeCheckListener(SliderMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Log.d("anaatlou", "888 > cb 1");
        owner.setViewMargins(owner.slider, owner.leftMargin, 0, owner.rightMargin, 0);
    }
}
