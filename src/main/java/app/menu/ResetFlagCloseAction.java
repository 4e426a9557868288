package app.menu;

/**
 * Reset the flag, then return to the Hifd list.
 */
class ResetFlagCloseAction implements AudioPlayer.PlaybackCallback {
    final JumpAction owner;

    ResetFlagCloseAction(JumpAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // Clears the flag first, then reopens the Hifd list through the reader.
        QuranPlayerScreen.playing = false;
        owner.reader.openHifdMenu();
    }
}
