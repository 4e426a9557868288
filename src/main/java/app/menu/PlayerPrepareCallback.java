package app.menu;

import app.audio.AudioManagerHelper;
import org.ralvovia.noortaiba.R;

class PlayerPrepareCallback implements AudioPlayer.PlaybackCallback {

    final PlayerListener4 listener;

    PlayerPrepareCallback(PlayerListener4 listener) {
        this.listener = listener;
    }

    public void onFinished() {
        // Announce preparation and request audio playback
        listener.screen.audioPlayer.playNamed(listener.screen.getResourceName(R.string.player__preparing), new ShowNotesAction(this));
        // Audio is requested while the preparing announcement plays, not after it finishes.
        AudioManagerHelper.getInstance().requestAudio(new PlaybackListener(this));
    }
}
