/*
 * Shows the favorites help message when clicked. The body is the add text and the edit text,
 * separated by a blank line, and is passed to showMessageAt with 2 and 7.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

class FavoritesHelpListener implements View.OnClickListener {
    final BookmarkPanel host;

    FavoritesHelpListener(BookmarkPanel host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        MainScreen.getInstance().showMessageAt(host.resources
                        .getString(R.string.menu_help_2__7_favorit),
                host.resources
                        .getString(R.string.menu_help_2__7_favorit_1_add)
                        + "\n\n"
                        + host.resources
                        .getString(R.string.menu_help_2__7_favorit_2_edit),
                2, 7);
    }
}
