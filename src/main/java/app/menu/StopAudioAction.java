package app.menu;

import app.audio.AudioManagerHelper;

/**
 * Clears the flags, stops the listener if it was active and stops the audio.
 */
class StopAudioAction implements AudioPlayer.PlaybackCallback {
    final AudioStartAction owner;

    StopAudioAction(AudioStartAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        PlaybackListener listener = owner.owner.parent.parent;
        listener.prepare.state.stopping = false;
        // stopAll runs only for an active listener; the shared audio manager is stopped in every
        // case, after hidden is reset.
        if (listener.prepare.state.pendingPause) {
            listener.flush();
        }
        AudioManagerHelper.getInstance().stop();
    }
}
