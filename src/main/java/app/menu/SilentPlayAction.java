package app.menu;

import app.audio.AudioManagerHelper;

class SilentPlayAction implements AudioPlayer.PlaybackCallback {
    final DeleteAction owner;

    SilentPlayAction(DeleteAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        PlaybackListener dailyGoalCallback = this.owner.owner.parent.parent;
        // The stop request is cleared before pending is checked and flushed. Audio is then paused,
        // not stopped.
        dailyGoalCallback.owner.owner.stopRequested = false;
        if (dailyGoalCallback.owner.owner.pending) {
            dailyGoalCallback.flush();
        }
        AudioManagerHelper.getInstance().pause();
    }
}
