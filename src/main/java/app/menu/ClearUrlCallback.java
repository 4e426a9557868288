package app.menu;

/**
 * Completion handler that clears the screen player's currentTrack, so isTrackPlaying stops
 * matching the clip that just ended.
 */
class ClearUrlCallback implements AudioPlayer.PlaybackCallback {
    final ConnectionErrorCallback2 owner;

    ClearUrlCallback(ConnectionErrorCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        this.owner.parent.prepare.state.screen.audioPlayer.currentTrack = "";
    }
}
