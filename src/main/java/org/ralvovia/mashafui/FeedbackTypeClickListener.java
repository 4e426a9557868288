/*
 * Switches the feedback menu to its recording mode: it hides the text layout, shows the record
 * layout, and marks type 1 selected and type 2 not.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

class FeedbackTypeClickListener implements View.OnClickListener {
    final FeedbackMenu menu;

    FeedbackTypeClickListener(FeedbackMenu feedbackMenu) {
        this.menu = feedbackMenu;
    }

    @Override
    public void onClick(View view) {
        this.menu.textLayout.setVisibility(View.GONE);
        this.menu.recordLayout.setVisibility(View.VISIBLE);
        // Both selections are set explicitly, so exactly one type button appears selected.
        this.menu.contentView.findViewById(R.id.menu_feedback_type_1).setSelected(true);
        this.menu.contentView.findViewById(R.id.menu_feedback_type_2).setSelected(false);
    }
}
