package app.menu;

import app.audio.AudioManagerHelper;

/**
 * Closing step of the DeleteAction chain: clears playing and the stopping flag on the shared
 * playback state, flushes the PlaybackListener if a pause was pending, then pauses audio.
 */
class SilentPlayAction implements AudioPlayer.PlaybackCallback {
    final DeleteAction owner;

    SilentPlayAction(DeleteAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        PlaybackListener dailyGoalCallback = this.owner.owner.parent.parent;
        dailyGoalCallback.prepare.state.stopping = false;
        if (dailyGoalCallback.prepare.state.pendingPause) {
            dailyGoalCallback.flush();
        }
        AudioManagerHelper.getInstance().pause();
    }
}
