package org.ralvovia.mashafui;

import android.view.View;

class ClickHandlerDelegate implements View.OnClickListener {
    final AudioPanel outer;

    ClickHandlerDelegate(AudioPanel panel) {
        this.outer = panel;
    }

    /**
     * Forwards every click, so AudioPanel.onViewClicked has to tell the views apart.
     */
    public final void onClick(View view) {
        this.outer.onViewClicked(view);
    }
}
