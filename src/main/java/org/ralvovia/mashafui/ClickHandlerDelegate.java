package org.ralvovia.mashafui;

import android.view.View;

class ClickHandlerDelegate implements View.OnClickListener {
    final PlayerMenu outer;

    ClickHandlerDelegate(PlayerMenu panel) {
        this.outer = panel;
    }

    /**
     * Forwards every click, so PlayerMenu.selectTab has to tell the views apart.
     */
    public final void onClick(View view) {
        this.outer.selectTab(view);
    }
}
