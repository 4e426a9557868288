/*
 * Shows the index menu's help message through MainScreen.showMessageAt. It passes two strings from
 * the menu's resources and the fixed arguments 2 and 1.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

class HelpClickListener implements View.OnClickListener {

    final IndexMenu helpMenu;

    HelpClickListener(IndexMenu helpMenu) {
        this.helpMenu = helpMenu;
    }

    @Override
    public void onClick(View v) {
        MainScreen.getInstance().showMessageAt(helpMenu.resources.getString(R.string.menu_help_2__1_index), helpMenu.resources.getString(R.string.menu_help_2__1_index_1), 2,1);
    }
}
