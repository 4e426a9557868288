/*
 * Receives overlay playback events for ListenDialog; only success and completion act, and the
 * other four handlers are empty. On success the spoken player is stopped through stopAndSuppress.
 * On completion the end-of-listening message is logged and then played with playNamedQuiet.
 */
package app.menu;

import app.audio.AudioController;
import org.ralvovia.noortaiba.R;

class ListenEndCallback implements AudioController.PlaybackListener {
    final ListenDialog owner;

    ListenEndCallback(ListenDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onAboutToPlay(int played, int total) {
    }

    @Override
    public void onEnd(int percentage) {
    }

    @Override
    public void onSuccess() {
        this.owner.activity.audioPlayer.stopAndSuppress();
    }

    @Override
    public void onComplete() {
        this.owner.activity.setLogText(this.owner.activity.getLocalizedString(R.string.feedback__recording_listen_end));
        // playNamedQuiet takes no callback, so nothing is chained after this clip.
        this.owner.activity.audioPlayer.playNamedQuiet(this.owner.activity.getResourceName(R.string.feedback__recording_listen_end));
    }

    @Override
    public void onError() {
    }

    @Override
    public void onLoading() {
    }
}
