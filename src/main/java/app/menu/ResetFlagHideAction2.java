package app.menu;

/**
 * Reset the playing flag, clear the image-change skip and fire the single-tap gesture.
 */
class ResetFlagHideAction2 implements AudioPlayer.PlaybackCallback {
    final DownloadTask owner;

    ResetFlagHideAction2(DownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // The flag is reset and image changes allowed again before the single tap is fired on the
        // current listener.
        QuranPlayerScreen.playing = false;
        QuranPlayerScreen host = owner.host;
        host.skipImageChange = false;
        TouchGestureHandler.GestureListener listener = host.gestureHandler.getListener();
        listener.onSingleTap();
    }
}
