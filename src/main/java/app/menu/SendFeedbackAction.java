/*
 * The down gesture sends feedback. The player view is disabled first. Without a connection the
 * view is re-enabled, the failure is shown and spoken, and ClearRatingAction follows. With a
 * connection the sending status is shown and spoken, a FeedbackTask is submitted with the device
 * id and the current menu title, and FeedbackSendCallback is attached for the result.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

import app.support.ConnectivityReceiver;
import app.support.FeedbackTask;
import app.device.DeviceIdProvider;

class SendFeedbackAction extends DoListener {
    final PlayerListener2 feedbackScreen;

    SendFeedbackAction(PlayerListener2 feedbackScreen) {
        this.feedbackScreen = feedbackScreen;
    }

    @Override
    public boolean onDown() {
        // Disabling the view blocks further input while the send runs; only the offline branch
        // re-enables it in this method.
        this.feedbackScreen.owner.playerView.setEnabled(false);
        if (!ConnectivityReceiver.getInstance().isConnected()) {
            this.feedbackScreen.owner.playerView.setEnabled(true);
            QuranPlayerScreen.playing = true;
            QuranPlayerScreen screen = this.feedbackScreen.owner;
            screen.setSubtitleText(screen.getLocalizedString(R.string.feedback__send_failed));
            QuranPlayerScreen target = this.feedbackScreen.owner;
            target.audioPlayer.playNamed(target.getResourceName(R.string.feedback__send_failed), new ClearRatingAction(this));
        } else {
            this.feedbackScreen.owner.setSubtitleRes(R.string.feedback__send_rating_sending);
            QuranPlayerScreen screen = this.feedbackScreen.owner;
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.feedback__send_rating_sending), new RefreshPlayerAction(this));
            FeedbackTask task = new FeedbackTask();
            task.submitFeedback(DeviceIdProvider.getInstance().getUuid(), "this is testing phase!", "إرسال تقييم من تطبيق المصحف الإصدار الخاص بضعاف البصر.", this.feedbackScreen.owner.currentMenu.title, "");
            task.setListener(new FeedbackSendCallback(this));
        }
        return false;
    }
}
