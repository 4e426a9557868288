/*
 * Shows the main-screen help text when clicked. It is built from five string-resource sections,
 * each a heading followed by a colon and newline, then lines separated by single newlines.
 * Sections are separated by blank lines, and the call passes 1 and -1 to showMessageAt.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

class HelpClickListener3 implements View.OnClickListener {
    final MainScreen host;

    HelpClickListener3(MainScreen host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.showMessageAt(host.resources
                        .getString(R.string.menu_help_1_main_screen),
                host.resources.getString(R.string.menu_help_1__1) + ":\n"
                        + host.resources.getString(R.string.menu_help_1__1_1)
                        + "\n"
                        + host.resources.getString(R.string.menu_help_1__1_2)
                        + "\n\n"
                        + host.resources.getString(R.string.menu_help_1__2)
                        + ":\n"
                        + host.resources.getString(R.string.menu_help_1__2_1)
                        + "\n\n"
                        + host.resources.getString(R.string.menu_help_1__3)
                        + ":\n"
                        + host.resources.getString(R.string.menu_help_1__3_1)
                        + "\n"
                        + host.resources.getString(R.string.menu_help_1__3_2)
                        + "\n\n"
                        + host.resources.getString(R.string.menu_help_1__4)
                        + ":\n"
                        + host.resources.getString(R.string.menu_help_1__4_1)
                        + "\n"
                        + host.resources.getString(R.string.menu_help_1__4_2)
                        + "\n"
                        + host.resources.getString(R.string.menu_help_1__4_3)
                        + "\n\n"
                        + host.resources.getString(R.string.menu_help_1__5)
                        + ":\n"
                        + host.resources.getString(R.string.menu_help_1__5_1)
                        + "\n"
                        + host.resources.getString(R.string.menu_help_1__5_2)
                        + "\n"
                        + host.resources.getString(R.string.menu_help_1__5_3)
                        + "\n"
                        + host.resources.getString(R.string.menu_help_1__5_4),
                1, -1);
    }
}
