/*
 * Continuation used by AlayaCallback2. Once the "alaya" keyword has played, it speaks the stored
 * item's repeat value and passes the original callback on, so the menu's own chain resumes
 * afterwards.
 */
package app.menu;

/**
 * Continuation; plays the item.
 */
class AlayaRetryAction implements AudioPlayer.PlaybackCallback {
    final AlayaCallback2 owner;
    final PlaylistNode item;
    final AudioPlayer.PlaybackCallback callback;

    AlayaRetryAction(AlayaCallback2 owner, PlaylistNode item, AudioPlayer.PlaybackCallback callback) {
        this.owner = owner;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        owner.owner.playMinutes(item.repeat, callback);
    }
}
