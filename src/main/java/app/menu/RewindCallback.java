package app.menu;

/**
 * After a seek in the reading player is announced, resumes the overlay (the overlay's
 * StopPlayerCallback).
 */
class RewindCallback implements AudioPlayer.PlaybackCallback {

    final PlayerListener2 owner;

    RewindCallback(PlayerListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        owner.owner.overlay.play();
    }
}
