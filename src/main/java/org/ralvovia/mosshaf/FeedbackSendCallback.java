/*
 * Receives the result of a feedback submission from the crash log screen. It re-enables the send
 * button, shows a success or failure toast, and on success leaves for the main activity.
 */
package org.ralvovia.mosshaf;

import android.widget.Toast;

import app.support.FeedbackTask;

import org.ralvovia.noortaiba.R;

class FeedbackSendCallback implements FeedbackTask.FeedbackListener {

    final LogSendClickListener sendButtonHolder;

    FeedbackSendCallback(LogSendClickListener t) {
        sendButtonHolder = t;
    }

    @Override
    public void onResult(boolean success) {
        // Re-enabled in both outcomes, undoing the disable done in LogSendClickListener, so a
        // failed send can be tried again.
        sendButtonHolder.sendButton.setEnabled(true);
        if (success) {
            Toast.makeText(sendButtonHolder.logActivity, sendButtonHolder.logActivity.getResources().getString(R.string.menu_feedback_sendSuccess), Toast.LENGTH_LONG).show();
            sendButtonHolder.logActivity.startMainActivity();
        } else {
            Toast.makeText(sendButtonHolder.logActivity, sendButtonHolder.logActivity.getResources().getString(R.string.menu_feedback_sendFail), Toast.LENGTH_LONG).show();
        }
    }
}
