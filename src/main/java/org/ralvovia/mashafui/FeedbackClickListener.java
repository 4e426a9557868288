/*
 * Shows the feedback help message on the main screen. The title and body come from string
 * resources through the menu's activity, and the numbers 2 and 11 go unchanged to showMessageAt.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

class FeedbackClickListener implements View.OnClickListener {
    final FeedbackMenu menu;

    FeedbackClickListener(FeedbackMenu feedbackMenu) {
        this.menu = feedbackMenu;
    }

    @Override
    public void onClick(View view) {
        MainScreen.getInstance().showMessageAt(this.menu.activity.getString(R.string.menu_help_2__11_feedback),
            this.menu.activity.getString(R.string.menu_help_2__11_feedback_1),
            2, 11);
    }
}
