/*
 * A click opens the menu's label as a URL through the main activity and does nothing when no label
 * is set. The activity must be a MainActivity or the cast fails.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.mosshaf.MainActivity;

class OpenMainClickListener implements View.OnClickListener {

        final CenterSliderMenu owner;

        OpenMainClickListener(CenterSliderMenu centerSliderMenu) {
            owner = centerSliderMenu;
        }

        @Override
        public void onClick(View v) {
            if (owner.label != null) {
                ((MainActivity) owner.activity).openUrl(owner.label);
            }
        }
}
