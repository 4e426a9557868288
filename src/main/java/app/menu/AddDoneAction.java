package app.menu;

/**
 * Play chain: "done" -> back to the hifd menu.
 */
class AddDoneAction implements AudioPlayer.PlaybackCallback {
    final AddHifdCallbacks owner;

    AddDoneAction(AddHifdCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // Clears the flag set when the save started, before the hifd menu reopens.
        QuranPlayerScreen.playing = false;
        owner.owner.openHifdMenu();
    }
}
