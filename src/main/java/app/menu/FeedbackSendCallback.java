/*
 * Receives the outcome of a feedback send and speaks it. Success sets the subtitle and chains to
 * FeedbackSentAction; failure raises playing, writes the failure text and chains to
 * FeedbackFailedAction. Each branch only picks the recording name and next step; the single
 * playNamed call at the end plays it.
 */
package app.menu;

import app.support.FeedbackTask;
import org.ralvovia.noortaiba.R;

/**
 * Speaks the outcome of the send attempt; on failure the control is re-enabled first.
 */
class FeedbackSendCallback implements FeedbackTask.FeedbackListener {
    final SendFeedbackAction owner;

    FeedbackSendCallback(SendFeedbackAction owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean succeeded) {
        AudioPlayer audioPlayer;
        String name;
        AudioPlayer.PlaybackCallback callback;
        if (succeeded) {
            owner.feedbackScreen.owner.setSubtitleRes(R.string.feedback__send_success);
            QuranPlayerScreen screen = owner.feedbackScreen.owner;
            audioPlayer = screen.audioPlayer;
            name = screen.getResourceName(R.string.feedback__send_success);
            callback = new FeedbackSentAction(this);
        } else {
            // On failure the control is re-enabled before speaking, while on success
            // FeedbackSentAction does it after the message ends.
            owner.feedbackScreen.owner.playerView.setEnabled(true);
            // playing is raised only on failure; FeedbackFailedAction lowers it again.
            QuranPlayerScreen.playing = true;
            QuranPlayerScreen screen = owner.feedbackScreen.owner;
            screen.setSubtitleText(screen.getLocalizedString(R.string.feedback__send_failed));
            screen = owner.feedbackScreen.owner;
            audioPlayer = screen.audioPlayer;
            name = screen.getResourceName(R.string.feedback__send_failed);
            callback = new FeedbackFailedAction(this);
        }
        audioPlayer.playNamed(name, callback);
    }
}
