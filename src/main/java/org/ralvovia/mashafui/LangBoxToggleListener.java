/*
 * Toggles the language popup. When the popup is hidden, the pointer is first centred under the
 * ab_lang button in screen coordinates and then the popup is shown. Otherwise the popup is hidden.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.view.View;

import org.ralvovia.noortaiba.R;

class LangBoxToggleListener implements View.OnClickListener {

    final MainScreen main;
    final android.app.Activity activity;

    LangBoxToggleListener(MainScreen main, android.app.Activity activity) {
        this.main = main;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only GONE counts as hidden. A popup that is INVISIBLE takes the hide branch.
        if (main.popupLangsLayout.getVisibility() == View.GONE) {
            // itemXY receives the button's x and y on screen, and only x is used.
            int[] itemXY = new int[2];
            activity.findViewById(R.id.ab_lang).getLocationOnScreen(itemXY);
            // Places the pointer under ab_lang: x = button screen x + button width/2 - pointer
            // width/2. For example, 300 + 40 - 10 = 330.
            activity.findViewById(R.id.main_langsbox_pointer).setX(
                    itemXY[0] + (activity.findViewById(R.id.ab_lang).getWidth() / 2) -
                    (activity.findViewById(R.id.main_langsbox_pointer).getWidth() / 2));
            main.showLangsPopup();
        } else {
            main.hideLangsPopup();
        }
    }
}
