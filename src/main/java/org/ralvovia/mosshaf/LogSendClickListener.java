/*
 * Sends crash feedback. It reads name, email and body from the log screen and keeps a non-empty
 * name or email in preferences. It submits them with the report from the "error" extra and
 * disables the send button until FeedbackSendCallback reports back.
 */
package org.ralvovia.mosshaf;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.config.Preferences;
import app.support.FeedbackTask;

import org.ralvovia.noortaiba.R;

class LogSendClickListener implements View.OnClickListener {

    final LogActivity logActivity;
    final Button sendButton;

    LogSendClickListener(LogActivity l, Button b) {
        logActivity = l;
        sendButton = b;
    }

    @Override
    public void onClick(View v) {
        FeedbackTask feedbackTask = new FeedbackTask();
        String name = ((TextView) logActivity.findViewById(R.id.errorName)).getText().toString();
        String mail = ((TextView) logActivity.findViewById(R.id.errorEmail)).getText().toString();
        // Empty fields are not stored, so a blank entry leaves any saved name or email as it was.
        if (!name.isEmpty()) {
            Preferences.getInstance().setFeedbackName(name);
        }
        if (!mail.isEmpty()) {
            Preferences.getInstance().setFeedbackEmail(mail);
        }
        feedbackTask.submitFeedback(name, mail, "0", ((TextView) logActivity.findViewById(R.id.errorBody)).getText().toString(), logActivity.getIntent().getStringExtra("error"));
        // Kept disabled until onResult re-enables it, which blocks a second submission while one
        // is pending.
        sendButton.setEnabled(false);
        feedbackTask.setListener(new FeedbackSendCallback(this));
    }
}
