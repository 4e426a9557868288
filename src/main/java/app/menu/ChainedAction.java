/*
 * Forwards onFinished to the wrapped callback and does nothing when it is null; JuzPicker uses it
 * when no options are requested.
 */
package app.menu;

class ChainedAction implements AudioPlayer.PlaybackCallback {
    final JuzPicker owner;
    final AudioPlayer.PlaybackCallback callback;

    ChainedAction(JuzPicker owner,
                  AudioPlayer.PlaybackCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        if (callback != null)
            callback.onFinished();
    }
}
