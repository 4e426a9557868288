/*
 * Gesture-driven menu shown after an audio feedback recording ends. Right posts the recording when
 * a connection exists, and Up asks to delete it. While confirming, Left deletes the recording and
 * Down returns to the options. The confirming flag switches the gestures between these two modes,
 * and pendingAction holds the send state that showSendStatus replays.
 */
package app.menu;

import java.io.File;
import java.io.FileNotFoundException;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import app.audio.MediaSessionHelper;
import app.device.DeviceIdProvider;
import app.support.ConnectivityReceiver;
import app.support.QuranConfig;
import org.ralvovia.noortaiba.R;

@SuppressWarnings("WeakerAccess")
class FeedbackRecordMenu extends DoListener {
    public boolean confirming = false;
    /**
     * Send state read by showSendStatus: 0 sending, 1 sent, 2 failed; any other value, including
     * the reset value -1, replays the options.
     */
    int pendingAction = -1;
    final QuranPlayerScreen screen;

    FeedbackRecordMenu(QuranPlayerScreen screen) {
        this.screen = screen;
    }


    /**
     * Builds a multipart request with the user id, the feedback type and the current recording
     * file, and posts it asynchronously; FeedbackUploadHandler receives the response.
     */
    private void uploadFeedback(int feed_type) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // The id joins the configured base path and the device UUID with a double underscore.
        params.put("user_id", QuranConfig.basePath + "__" + DeviceIdProvider.getInstance().getUuid());
        params.put("feed_type", feed_type);
        try {
            params.put("uploaded_file", new File(MediaSessionHelper.getInstance().getFilePath()));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        client.post("http://feedback.example/qr/vi_feed/record_receiver.php", params, new FeedbackUploadHandler(this));
    }

    /**
     * Returns at once while the screen is busy; otherwise it disables the player view and speaks
     * the clip for the current send state, each with its own follow-up action.
     */
    final void showSendStatus() {
        if (screen.busy)
            return;
        // play status
        switch (pendingAction) {
            case 0: // sending
                screen.playerView.setEnabled(false);
                screen.setSubtitleRes(R.string.feedback__record_sending);
                screen.audioPlayer.playNamed(screen.getResourceName(R.string.feedback__record_sending), new EnableButtonCallback(this));
                break;
            case 1: // sent successfully
                screen.playerView.setEnabled(false);
                screen.setSubtitleRes(R.string.feedback__send_success);
                screen.audioPlayer.playNamed(screen.getResourceName(R.string.feedback__send_success), new ShowSurahPanelAction(this));
                break;
            case 2: // failed
                screen.playerView.setEnabled(false);
                screen.setSubtitleRes(R.string.feedback__send_failed);
                screen.audioPlayer.playNamed(screen.getResourceName(R.string.feedback__send_failed), new PanelHideAction(this));
                break;
            default:
                init();
        }
    }

    @Override
    public boolean init() {
        pendingAction = -1;
        disabled = true;
        confirming = false;
        screen.setTitleRes2(R.string.feedback__send_audio_feedback_menu);
        screen.setSubtitleRes(R.string.feedback__recording_eneded);
        screen.setTitleRes(R.string.feedback__recording_eneded_options);
        screen.audioPlayer.playNamedQuiet(screen.getResourceName(R.string.feedback__recording_eneded_options));
        return false;
    }

    @Override
    public boolean onDoubleTap() {
        if (confirming) {
            confirming = false;
            return onUp();
        }
        showSendStatus();
        return false;
    }

    @Override
    public boolean onDown() {
        if (confirming) {
            init();
            return false;
        }
        return true;
    }

    @Override
    public boolean onLeft() {
        if (confirming) {
            QuranPlayerScreen.playing = true;
            screen.setTitleRes(R.string.feedback__recording_canceled_deleted);
            MediaSessionHelper.getInstance().discard();
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.feedback__recording_canceled_deleted), new PanelRefreshAction(this));
        }
        return false;
    }

    @Override
    public boolean onRight() { // send
        if (confirming)
            return false;
        screen.playerView.setEnabled(false);
        if (ConnectivityReceiver.getInstance().isConnected()) {
            screen.setSubtitleRes(R.string.feedback__record_sending);
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.feedback__record_sending), new EnableButtonCallback(this));
            pendingAction = 0;
            // The node's repeat value is sent as the feedback type.
            uploadFeedback(getNode().repeat);
            screen.sending = true;
        } else {
            screen.setSubtitleRes(R.string.feedback__send_failed);
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.feedback__send_failed), new EnableButtonCallback(this));
        }
        return false;
    }

    @Override
    public boolean onUp() {
        if (confirming)
            return false;
        confirming = true;
        screen.setSubtitleRes(R.string.feedback__recording_delete);
        screen.setTitleRes(R.string.feedback__recording_confirm);
        screen.audioPlayer.playNamedQuiet(screen.getResourceName(R.string.feedback__recording_confirm));
        return false;
    }
}
