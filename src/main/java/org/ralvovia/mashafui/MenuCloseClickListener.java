/*
 * Click listener that calls the owning FeedbackMenu's showRecorded on every click.
 */
package org.ralvovia.mashafui;

import android.view.View;

class MenuCloseClickListener implements View.OnClickListener {
    final FeedbackMenu owner;

    MenuCloseClickListener(FeedbackMenu owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.showRecorded();
    }
}
