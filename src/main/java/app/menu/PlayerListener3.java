/*
 * Receives playback status from the audio controller and keeps the hasError, inLoading and started
 * flags of PlayerListener4 in step, while updating the title and giving sound feedback. Errors are
 * ignored once the listener is halted. Otherwise an error beep plays, and the spoken error chain
 * follows only when that clip is not already playing. Loading starts the loading cue unless the
 * preparing clip is playing. Success calls stopAndSuppress, schedules refreshAdsTask after 200 ms
 * and stops the overlay unless the reading menu is current.
 */
package app.menu;

import app.audio.AudioController;
import org.ralvovia.noortaiba.R;

class PlayerListener3 implements AudioController.PlaybackListener {

    final PlayerListener4 listener;

    PlayerListener3(PlayerListener4 listener) {
        this.listener = listener;
    }

    /**
     * onAboutToPlay, onComplete and onEnd are intentionally left empty.
     */
    public void onAboutToPlay(int current, int max) {

    }

    public void onError() {
        // Check dispose
        if (listener.halted) {
            return;
        }

        listener.hasError = true;
        listener.inLoading = false;
        QuranPlayerScreen.playing = true;

        listener.screen.setTitleRes(R.string.player__connection_error);

        // Play simple feedback
        if (!listener.screen.audioPlayer.isTrackPlaying(listener.screen.getResourceName(R.string.player__connection_error))) {
            listener.screen.audioPlayer.playErrorBeep(new PlayerConnectionErrorCallback(this));
        } else {
            listener.screen.audioPlayer.playErrorBeep(null);
        }
    }

    public void onLoading() {
        listener.hasError = false;
        listener.inLoading = true;
        listener.screen.setTitleRes(R.string.player__preparing);

        // Player is preparing, beep
        if (!listener.screen.audioPlayer.isTrackPlaying(listener.screen.getResourceName(R.string.player__preparing))) {
            listener.screen.audioPlayer.startLoadingCue();
        } else {
            listener.screen.audioPlayer.currentTrack = "";
        }
    }

    public void onSuccess() {
        listener.hasError = false;
        listener.inLoading = false;
        listener.started = true;
        listener.screen.setTitleRes(R.string.player__playing);

        // On success, start the progress tracking
        listener.screen.audioPlayer.stopAndSuppress();
        listener.screen.handler.postDelayed(listener.screen.refreshAdsTask, 200);

        // Close overlay if not already done
        if (listener.screen.currentMenu != listener.screen.readingMenu) {
            listener.screen.overlay.stop();
        }
    }

    public void onComplete() {

    }

    @Override
    public void onEnd(int percent) {

    }
}
