/*
 * Final step after a ListUnavailableDialog prompt: control goes to the screen's index menu, with
 * no further callback.
 */
package app.menu;

class RecordRestartCallback implements AudioPlayer.PlaybackCallback {
    final ListUnavailableDialog owner;

    RecordRestartCallback(ListUnavailableDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // Clears playing, then opens the index menu.
        QuranPlayerScreen.playing = false;
        owner.activity.openIndexMenu();
    }
}
