package app.menu;

import app.audio.AudioManagerHelper;

/**
 * When a clip ends, lowers the playing flag and the stopping state, calls flush on the owner if
 * pendingPause is set, and then releases the audio helper.
 */
class ResumeAfterStopCallback implements AudioPlayer.PlaybackCallback {
    final PlaybackListener owner;

    ResumeAfterStopCallback(PlaybackListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        this.owner.prepare.state.stopping = false;
        if (this.owner.prepare.state.pendingPause) {
            this.owner.flush();
        }
        AudioManagerHelper.getInstance().release();
    }
}
