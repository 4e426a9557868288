/*
 * Shows the player help on the main screen. The title and three body paragraphs come from strings
 * fetched through the panel's r, with the paragraphs joined by blank lines, and 3 and 0 go
 * unchanged to showMessageAt.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

class PlayerHelpClickListener implements View.OnClickListener {
    final PlayerMenu panel;

    PlayerHelpClickListener(PlayerMenu audioPanel) {
        this.panel = audioPanel;
    }

    @Override
    public void onClick(View view) {
        MainScreen.getInstance().showMessageAt(this.panel.r.getString(R.string.menu_help_3_player),
                this.panel.r.getString(R.string.menu_help_3_player_1) + "\n\n" + this.panel.r.getString(R.string.menu_help_3_player_2) + "\n\n" + this.panel.r.getString(R.string.menu_help_3_player_3),
                3, 0);
    }
}
