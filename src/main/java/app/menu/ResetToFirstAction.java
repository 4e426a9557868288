package app.menu;

/**
 * After playback, clears playing, re-initialises the DownloadTask and then forces stepIndex to 1,
 * overriding whatever init set, before ending the touch on the host's gesture listener.
 */
class ResetToFirstAction implements AudioPlayer.PlaybackCallback {
    final DownloadTask owner;

    ResetToFirstAction(DownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        owner.init();
        owner.stepIndex = 1;
        owner.host.skipImageChange = false;
        owner.host.gestureHandler.getListener().onTouchEnd();
    }
}
