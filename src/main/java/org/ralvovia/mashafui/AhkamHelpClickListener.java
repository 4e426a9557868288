/*
 * Shows the ahkam help through MainScreen.showMessageAt, using a title string and a body of two
 * strings joined by a blank line. The values 2 and 4 are passed as the last arguments.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

class AhkamHelpClickListener implements View.OnClickListener {

    final AhkamSlidingMenu owner;

    AhkamHelpClickListener(AhkamSlidingMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        MainScreen.getInstance().showMessageAt(owner.resources.getString(R.string.menu_help_2__4_ahkam),
                owner.resources.getString(R.string.menu_help_2__4_ahkam_1) +
                        "\n\n" + owner.resources.getString(R.string.menu_help_2__4_ahkam_2)
                , 2, 4);
    }
}
