/*
 * Completion hook handed to RecorderBinderAlt's loader; it forwards to that binder's next
 * callback.
 */
package app.menu;

class RecorderStopCallback implements AudioPlayer.PlaybackCallback {
    final RecorderBinderAlt owner;

    RecorderStopCallback(RecorderBinderAlt owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        owner.next.onFinished();
    }
}
