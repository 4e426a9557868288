/*
 * Shows the hifd help through MainScreen.showMessageAt, with a title, one body string and the
 * arguments 2 and 8.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

class HifdHelpClickListener implements View.OnClickListener {
    final HifdMenu owner;

    HifdHelpClickListener(HifdMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        MainScreen.getInstance().showMessageAt(owner.resources.getString(R.string.menu_help_2__8_hifd), owner.resources.getString(R.string.menu_help_2__8_hifd_1), 2, 8);
    }
}
