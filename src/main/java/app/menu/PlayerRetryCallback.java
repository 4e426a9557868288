/*
 * Chained by PlayerPrepareCallback to the preparing clip, this callback's only step is starting
 * the player's loading cue.
 */
package app.menu;

class PlayerRetryCallback implements AudioPlayer.PlaybackCallback {

    final PlayerListener4 listener;

    PlayerRetryCallback(PlayerListener4 listener) {
        this.listener = listener;
    }

    public void onFinished() {
        // Start loading beep after spoken announcement
        listener.screen.audioPlayer.startLoadingCue();
    }
}
