/*
 * Click handler that shows the tafasir help on the main screen, with the arguments 2 and 2. The
 * title is one string, and the body joins four paragraph strings.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

class TafasirHelpListener implements View.OnClickListener {
    final TafsirPanel menu;
    TafasirHelpListener(TafsirPanel ue) {
        this.menu = ue;
    }

    @Override
    public void onClick(View v) {
        // The four paragraphs are joined with two newlines each, which leaves one blank line
        // between them. All strings are read from the menu's resources on every click.
        MainScreen.getInstance().showMessageAt(
                this.menu.resources.getString(R.string.menu_help_2__2_tafasir),
                this.menu.resources.getString(R.string.menu_help_2__2_tafasir_1)
                        + "\n\n"
                        + this.menu.resources.getString(R.string.menu_help_2__2_tafasir_2)
                        + "\n\n"
                        + this.menu.resources.getString(R.string.menu_help_2__2_tafasir_3)
                        + "\n\n"
                        + this.menu.resources.getString(R.string.menu_help_2__2_tafasir_4)
                        ,
                2, 2);
    }
}
