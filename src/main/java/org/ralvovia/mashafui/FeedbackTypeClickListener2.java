/*
 * Click handler for the second feedback type: shows the FeedbackMenu's text layout, hides its
 * record layout, and moves the selected state from type button 1 to type button 2.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

class FeedbackTypeClickListener2 implements View.OnClickListener {
    final FeedbackMenu outer;

    FeedbackTypeClickListener2(FeedbackMenu feedbackMenu) {
        this.outer = feedbackMenu;
    }

    public final void onClick(View view) {
        this.outer.textLayout.setVisibility(View.VISIBLE);
        this.outer.recordLayout.setVisibility(View.GONE);
        this.outer.contentView.findViewById(R.id.menu_feedback_type_1).setSelected(false);
        this.outer.contentView.findViewById(R.id.menu_feedback_type_2).setSelected(true);
    }
}
