/*
 * On click, shows the search help message through the main screen, using strings from the search
 * menu's resources.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

class HelpSearchClickListener implements View.OnClickListener {
    final SearchMenu controller;

    HelpSearchClickListener(SearchMenu controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(final View v) {
        // The body is the two help strings joined by a blank line; the trailing 2 and 5 are passed
        // through unchanged.
        MainScreen.getInstance().showMessageAt(controller.resources.getString(R.string.menu_help_2__5_search),
                controller.resources.getString(R.string.menu_help_2__5_search_1)+"\n\n"+
                        controller.resources.getString(R.string.menu_help_2__5_search_2),
                2,5);
    }
}
