/*
 * Click listener that calls the owning FeedbackMenu's showPlaybackReady on every click.
 */
package org.ralvovia.mashafui;

import android.view.View;

class MenuToggleListener2 implements View.OnClickListener {
    final FeedbackMenu owner;

    MenuToggleListener2(FeedbackMenu owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.showPlaybackReady();
    }
}
