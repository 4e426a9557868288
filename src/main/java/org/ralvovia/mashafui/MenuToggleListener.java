/*
 * Handles swipes on the top menu. A swipe up removes the icons from every button in scrollLayout
 * and clears hasButtons. A swipe down restores each icon from the button's tag, or, if icons are
 * already shown, acts as a tap on the menu action-bar button.
 */
package org.ralvovia.mashafui;

import android.graphics.drawable.Drawable;
import android.widget.Button;

import org.ralvovia.extra.LinearLayoutTL;
import org.ralvovia.mosshaf.MainActivity;
import org.ralvovia.noortaiba.R;

class MenuToggleListener implements LinearLayoutTL.OnSwipeListener {
    final TopSlideMenu menu;

    MenuToggleListener(TopSlideMenu topSlideMenu) {
        this.menu = topSlideMenu;
    }

    @Override
    public void onSwipeDown() {
        if (this.menu.hasButtons) {
            ((MainActivity) this.menu.activity).abClicked(this.menu.activity.findViewById(R.id.ab_btn_menu));
            return;
        }
        // Each child must be a Button whose tag holds its top Drawable; a child of any other type
        // makes the cast fail.
        for (int i = 0; i < this.menu.scrollLayout.getChildCount(); i++) {
            ((Button) this.menu.scrollLayout.getChildAt(i))
                .setCompoundDrawables(null, (Drawable) this.menu.scrollLayout.getChildAt(i).getTag(), null, null);
        }
        this.menu.hasButtons = true;
    }

    @Override
    public void onSwipeUp() {
        if (this.menu.hasButtons) {
            for (int i = 0; i < this.menu.scrollLayout.getChildCount(); i++) {
                ((Button) this.menu.scrollLayout.getChildAt(i)).setCompoundDrawables(null, null, null, null);
            }
            this.menu.hasButtons = false;
        }
    }
}
