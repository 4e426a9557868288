/*
 * A click calls the feedback menu's showPlaying and does nothing else.
 */
package org.ralvovia.mashafui;

import android.view.View;

class TriggerClickListener implements View.OnClickListener {

        final FeedbackMenu owner;

        TriggerClickListener(FeedbackMenu feedbackMenu) {
            owner = feedbackMenu;
        }

        @Override
        public void onClick(View v) {
            owner.showPlaying();
        }
}
