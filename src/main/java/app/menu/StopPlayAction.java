package app.menu;

/**
 * Ends an AddHifdCallbacks playback chain and navigates back through the owner's owner; the flag
 * reset is static, so it is visible to every screen.
 */
class StopPlayAction implements AudioPlayer.PlaybackCallback {
    final AddHifdCallbacks owner;

    StopPlayAction(AddHifdCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // Clears playing, then goes back.
        QuranPlayerScreen.playing = false;
        this.owner.owner.goBack();
    }
}
