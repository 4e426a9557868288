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
        // The player view stays disabled while sending. Only the offline path re-enables it right
        // away.
        this.feedbackScreen.screen.playerView.setEnabled(false);
        if (!ConnectivityReceiver.getInstance().isConnected()) {
            this.feedbackScreen.screen.playerView.setEnabled(true);
            // playing is set before the failure prompt starts. SendFailedCallback gets this action
            // so it can continue afterwards.
            QuranPlayerScreen.playing = true;
            QuranPlayerScreen screen = this.feedbackScreen.screen;
            screen.setSubtitleText(screen.getLocalizedString(R.string.feedback__send_failed));
            QuranPlayerScreen target = this.feedbackScreen.screen;
            target.audioPlayer.playNamed(target.getResourceName(R.string.feedback__send_failed), new ClearRatingAction(this));
        } else {
            this.feedbackScreen.screen.setSubtitleRes(R.string.feedback__send_rating_sending);
            QuranPlayerScreen screen = this.feedbackScreen.screen;
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.feedback__send_rating_sending), new RefreshPlayerAction(this));
            FeedbackTask task = new FeedbackTask();
            // The feedback carries the device UUID and the current menu's title. The last argument
            // is empty.
            task.submitFeedback(DeviceIdProvider.getInstance().getUuid(), "this is testing phase!", "إرسال تقييم من تطبيق المصحف الإصدار الخاص بضعاف البصر.", this.feedbackScreen.screen.currentMenu.title, "");
            task.setListener(new FeedbackSendCallback(this));
        }
        return false;
    }
}
