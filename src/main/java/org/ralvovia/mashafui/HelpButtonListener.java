/*
 * Shows the main-screen help text when the help button is tapped, assembling it from string
 * resources at click time.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

/**
 * Help button listener for sliding panel button
 */
class HelpButtonListener implements View.OnClickListener {
    final TopSlideMenu helpPanel;
    HelpButtonListener(TopSlideMenu helpPanel) {
        this.helpPanel = helpPanel;
    }

    @Override
    public void onClick(View v) {

        // Five sections are joined. Each heading is followed by a colon and a newline, items
        // within a section are separated by single newlines, and sections are separated by a blank
        // line. The sections hold 2, 1, 2, 3 and 4 items, so a new item needs its own getString
        // call with the matching separator. The title comes from menu_help_1_main_screen, and the
        // trailing 1 and -1 are passed to showMessageAt unchanged. Strings are read on each click,
        // so they follow the current resources.
        MainScreen.getInstance().showMessageAt(helpPanel.resources.getString(R.string.menu_help_1_main_screen),
                this.helpPanel.resources.getString(R.string.menu_help_1__1) + ":\n"
                        + helpPanel.resources.getString(R.string.menu_help_1__1_1) + "\n"
                        + this.helpPanel.resources.getString(R.string.menu_help_1__1_2) + "\n\n"
                        + this.helpPanel.resources.getString(R.string.menu_help_1__2) + ":\n"
                        + this.helpPanel.resources.getString(R.string.menu_help_1__2_1)
                        + "\n\n" + this.helpPanel.resources.getString(R.string.menu_help_1__3) + ":\n"
                        + this.helpPanel.resources.getString(R.string.menu_help_1__3_1) + "\n"
                        + this.helpPanel.resources.getString(R.string.menu_help_1__3_2)
                        + "\n\n" + this.helpPanel.resources.getString(R.string.menu_help_1__4) + ":\n"
                        + this.helpPanel.resources.getString(R.string.menu_help_1__4_1) + "\n"
                        + this.helpPanel.resources.getString(R.string.menu_help_1__4_2) + "\n"
                        + this.helpPanel.resources.getString(R.string.menu_help_1__4_3)
                        + "\n\n" + this.helpPanel.resources.getString(R.string.menu_help_1__5) + ":\n"
                        + this.helpPanel.resources.getString(R.string.menu_help_1__5_1) + "\n"
                        + this.helpPanel.resources.getString(R.string.menu_help_1__5_2) + "\n"
                        + this.helpPanel.resources.getString(R.string.menu_help_1__5_3) + "\n"
                        + this.helpPanel.resources.getString(R.string.menu_help_1__5_4), 1, -1);
    }
}
