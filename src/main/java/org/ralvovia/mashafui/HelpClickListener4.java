/*
 * Click handler that shows the hifd help message on the main screen. It passes the title and body
 * strings from the menu's resources, with the arguments 2 and 8.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

class HelpClickListener4 implements View.OnClickListener {
    final HifdListMenu menu;
    HelpClickListener4(HifdListMenu rc) {
        this.menu = rc;
    }

    @Override
    public void onClick(View v) {
        MainScreen.getInstance().showMessageAt(
                this.menu.resources.getString(R.string.menu_help_2__8_hifd),
                this.menu.resources.getString(R.string.menu_help_2__8_hifd_1),
                2, 8);
    }
}
