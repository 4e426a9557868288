/*
 * Handles the result of a feedback send: it re-enables the send button and shows a success or
 * failure toast.
 */
package org.ralvovia.mashafui;

import android.widget.TextView;
import android.widget.Toast;

import app.support.FeedbackTask;
import org.ralvovia.noortaiba.R;

class FeedbackCallback implements FeedbackTask.FeedbackListener {
    final FeedbackSendClickListener controller;

    FeedbackCallback(FeedbackSendClickListener controller) {
        this.controller = controller;
    }

    @Override
    public void onResult(final boolean result) {
        // The button is re-enabled on both outcomes, so a failed send can be retried.
        controller.feedbackMenu.sendTextButton.setEnabled(true);
        // Only on success is the body field emptied; after a failure the typed text stays for
        // another try.
        if(result) {
            Toast.makeText(controller.feedbackMenu.activity, controller.feedbackMenu.resources.getString(R.string.menu_feedback_sendSuccess), Toast.LENGTH_LONG).show();
            ((TextView)controller.feedbackMenu.contentView.findViewById(R.id.menu_fb_body)).setText("");
        }
        else
            Toast.makeText(controller.feedbackMenu.activity, controller.feedbackMenu.resources.getString(R.string.menu_feedback_sendFail), Toast.LENGTH_LONG).show();
    }
}
