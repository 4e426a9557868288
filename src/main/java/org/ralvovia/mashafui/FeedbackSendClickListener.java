/*
 * Reads the name, email and body from the feedback form. If any of them is empty it shows the
 * error view and stops. Otherwise it saves the name and email to Preferences, hides the error,
 * submits a FeedbackTask with the selected category and disables the send button.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.TextView;

import app.config.Preferences;
import app.support.FeedbackTask;

import org.ralvovia.noortaiba.R;

// Sends the text feedback once name, email and body are all filled in.
class FeedbackSendClickListener implements View.OnClickListener {

    final FeedbackMenu feedbackMenu;

    FeedbackSendClickListener(FeedbackMenu feedbackMenu) {
        this.feedbackMenu = feedbackMenu;
    }

    @Override
    public void onClick(View v) {
        String name = ((TextView) feedbackMenu.contentView.findViewById(R.id.menu_fb_name)).getText().toString();
        String email = ((TextView) feedbackMenu.contentView.findViewById(R.id.menu_fb_email)).getText().toString();
        String content = ((TextView) feedbackMenu.contentView.findViewById(R.id.menu_fb_body)).getText().toString();
        // Only zero length counts as empty, so text made of spaces passes this check.
        if (name.isEmpty() || email.isEmpty() || content.isEmpty()) {
            feedbackMenu.contentView.findViewById(R.id.menu_fb_error).setVisibility(View.VISIBLE);
            return;
        }
        Preferences.getInstance().setFeedbackName(name);
        Preferences.getInstance().setFeedbackEmail(email);
        feedbackMenu.contentView.findViewById(R.id.menu_fb_error).setVisibility(View.GONE);
        FeedbackTask task = new FeedbackTask();
        // The category is sent as a string one above the spinner position: position 0 becomes "1"
        // and position 2 becomes "3".
        task.submitFeedback(name, email, (feedbackMenu.categorySpinner.getSelectedItemPosition()+1)+"", content, "");
        // Disabling the button stops a second tap from submitting the same message again.
        feedbackMenu.sendTextButton.setEnabled(false);
        task.setListener(new FeedbackCallback(this));
    }
}
