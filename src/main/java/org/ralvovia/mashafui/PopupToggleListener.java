/*
 * Shows or hides the modes popup on click. Before showing, it places the popup and its pointer
 * relative to the action bar.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.view.View;

import org.ralvovia.noortaiba.R;

class PopupToggleListener implements View.OnClickListener {
    final MainScreen controller;
    final Activity activity;

    PopupToggleListener(MainScreen controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The popup counts as closed only when it is GONE; INVISIBLE counts as open, so a click
        // hides it.
        if (controller.popupModesLayout.getVisibility() == View.GONE) {

            int[] l=new int[2];
            activity.findViewById(R.id.ab_display).getLocationOnScreen(l);
            // The reveal layout's top is set to the action bar's height, so it opens just below
            // the bar.
            activity.findViewById(R.id.popup_modes_reveal_layout).setY(activity.findViewById(R.id.actionbar_layout).getHeight());
            // Example: x 600, display width 80 and pointer width 20 give 600 + 40 - 10 = 630.
            activity.findViewById(R.id.player_displaybox_pointer).setX(l[0]+activity.findViewById(R.id.ab_display).getWidth()/2-activity.findViewById(R.id.player_displaybox_pointer).getWidth()/2);

            // Positioning happens before showModesPopup, so the popup appears in its new place.
            controller.showModesPopup();
        }
        else
            controller.hideModesPopup();
    }
}
