/*
 * Shows the tarajim help: a title string and four body strings from the owner's resources, joined
 * by blank lines, passed to MainScreen.showMessageAt with the fixed arguments 2 and 3.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

class HelpTarajimClickListener implements View.OnClickListener {
    final TarjamaPanel owner;

    HelpTarajimClickListener(TarjamaPanel owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        MainScreen.getInstance().showMessageAt(owner.resources.getString(R.string.menu_help_2__3_tarajim), owner.resources.getString(R.string.menu_help_2__3_tarajim_1) + "\n\n" + owner.resources.getString(R.string.menu_help_2__3_tarajim_2) + "\n\n" + owner.resources.getString(R.string.menu_help_2__3_tarajim_3) + "\n\n" + owner.resources.getString(R.string.menu_help_2__3_tarajim_4), 2, 3);
    }
}
