/*
 * Click handler that places the modes popup just below the menu's button row and moves its pointer
 * under the center of the anchor button, then asks the main screen to show the popup. It reads the
 * screen positions of the anchor, the button row and the popup first, and makes the pointer's x
 * relative to the popup.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import org.ralvovia.noortaiba.R;

class PopupPointerClickListener implements View.OnClickListener {
    final TopSlideMenu menu;
    final View anchor;
    final Activity activity;
    PopupPointerClickListener(TopSlideMenu ua, View anchorButton, Activity activity) {
        this.menu = ua;
        this.anchor = anchorButton;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int loc1[] = new int[2];
        anchor.getLocationOnScreen(loc1);
        int loc2[] = new int[2];
        menu.buttonsView.getLocationOnScreen(loc2);
        int loc3[] = new int[2];
        // loc3 is read before setY moves the popup. It feeds only the x offset, which the y change
        // does not affect.
        activity.findViewById(R.id.popup_modes_reveal_layout).getLocationOnScreen(loc3);

        // The popup top is the button row's screen y plus its height; for example, a row at 120
        // with height 60 puts the popup at 180.
        activity.findViewById(R.id.popup_modes_reveal_layout).setY(loc2[1] + menu.buttonsView.getHeight());
        // x is relative to the popup: anchor screen x, plus half the anchor width, minus half the
        // pointer width, minus the popup's screen x. E.g. 300 + 40 - 10 - 0 = 330.
        activity.findViewById(R.id.player_displaybox_pointer).setX(
                loc1[0]
                        + anchor.getWidth()/2
                        - activity.findViewById(R.id.player_displaybox_pointer).getWidth()/2
                        - loc3[0]);

        // The log shows each term of the pointer x sum and the x that was actually applied.
        Log.d("noortaiba", "loc[0]="+loc1[0]
                +" > w1="+anchor.getWidth()/2
                +" > w2="+activity.findViewById(R.id.player_displaybox_pointer).getWidth()/2
                +" >> x="+activity.findViewById(R.id.player_displaybox_pointer).getX());

        // The popup is shown only after both positions are set.
        MainScreen.getInstance().showModesPopup();
    }
}
