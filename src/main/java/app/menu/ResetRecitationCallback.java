package app.menu;

class ResetRecitationCallback implements AudioPlayer.PlaybackCallback {
    final DownloadFlow owner;

    ResetRecitationCallback(DownloadFlow flow) {
        this.owner = flow;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        // stepIndex is set after init(), so the flow restarts at step 1 whatever init leaves.
        this.owner.init();
        this.owner.stepIndex = 1;
        this.owner.owner.skipImageChange = false;
        this.owner.owner.gestureHandler.getListener().onTouchEnd();
    }
}
