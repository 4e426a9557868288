package app.menu;

/**
 * Generic step: plays the clip for the resource id given at construction, then runs the stored
 * callback; the screen comes from the owning WakeMenuCallback.
 */
class KeyedAction implements AudioPlayer.PlaybackCallback {
    final AudioPlayer.PlaybackCallback callback;
    final int resId;
    final WakeMenuCallback owner;

    KeyedAction(WakeMenuCallback owner, int resId, AudioPlayer.PlaybackCallback callback) {
        this.owner = owner;
        this.resId = resId;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.owner.owner;
        // getResourceName turns the id into the clip name passed to playNamed.
        screen.audioPlayer.playNamed(screen.getResourceName(resId), this.callback);
    }
}
