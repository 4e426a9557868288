package app.menu;

/**
 * Reset the playing flag, clear the image-change skip and fire the single-tap gesture.
 */
class ResetFlagHideAction implements AudioPlayer.PlaybackCallback {
    final DownloadTask owner;

    ResetFlagHideAction(DownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        QuranPlayerScreen host = owner.host;
        // Image changes are allowed again before the simulated single tap, which goes to the
        // host's current gesture listener.
        host.skipImageChange = false;
        TouchGestureHandler.GestureListener listener = host.gestureHandler.getListener();
        listener.onSingleTap();
    }
}
