/*
 * Speaks the preparing clip, with PlayerRetryCallback starting the loading cue afterwards, and
 * requests audio from AudioManagerHelper through a PlaybackListener that wraps this callback.
 */
package app.menu;

import app.audio.AudioManagerHelper;
import org.ralvovia.noortaiba.R;

class PlayerPrepareCallback implements AudioPlayer.PlaybackCallback {

    final PlayerListener4 state;

    PlayerPrepareCallback(PlayerListener4 listener) {
        this.state = listener;
    }

    public void onFinished() {
        // Announce preparation and request audio playback
        state.screen.audioPlayer.playNamed(state.screen.getResourceName(R.string.player__preparing), new PlayerRetryCallback(state));
        // The audio request is made right after the clip starts, without waiting for it to end.
        AudioManagerHelper.getInstance().requestAudio(new PlaybackListener(this));
    }
}
