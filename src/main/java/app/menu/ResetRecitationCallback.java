package app.menu;

class ResetRecitationCallback implements AudioPlayer.PlaybackCallback {
    final DownloadFlow owner;

    ResetRecitationCallback(DownloadFlow flow) {
        this.owner = flow;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        // stepIndex is set after reset(), so the flow restarts at step 1 whatever reset leaves.
        this.owner.reset();
        this.owner.stepIndex = 1;
        this.owner.owner.skipImageChange = false;
        this.owner.owner.gestureHandler.getDetector().reset();
    }
}
