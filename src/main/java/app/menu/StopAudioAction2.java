package app.menu;

import app.audio.AudioManagerHelper;

/**
 * Clears the flags, stops the listener if it was active and stops the audio.
 */
class StopAudioAction2 implements AudioPlayer.PlaybackCallback {
    final AudioRetryAction owner;

    StopAudioAction2(AudioRetryAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        PlaybackListener listener = owner.owner.parent.parent.parent;
        listener.prepare.state.stopping = false;
        // stopAll runs only for an active listener; the audio manager is stopped either way, after
        // hidden is reset.
        if (listener.prepare.state.pendingPause) {
            listener.flush();
        }
        AudioManagerHelper.getInstance().stop();
    }
}
