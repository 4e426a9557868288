/*
 * Forwards a click to abClicked on the owning menu's activity, which is cast to MainActivity,
 * passing along the clicked view.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.mosshaf.MainActivity;

class MenuAbClickListener implements View.OnClickListener {
    final TopSlideMenu menu;

    MenuAbClickListener(TopSlideMenu topSlideMenu) {
        this.menu = topSlideMenu;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) this.menu.activity).abClicked(view);
    }
}
