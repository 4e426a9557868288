/*
 * Shows the main menu help message when clicked, passing 2 and 0 to showMessageAt along with its
 * title and body strings.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

class MainMenuHelpListener implements View.OnClickListener {
    final SideMenu host;

    MainMenuHelpListener(SideMenu host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        MainScreen.getInstance().showMessageAt(host.resources
                        .getString(R.string.menu_help_2__0_main_menu),
                host.resources
                        .getString(R.string.menu_help_2__0_main_menu_1), 2, 0);
    }
}
