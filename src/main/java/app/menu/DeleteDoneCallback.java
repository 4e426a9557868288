/*
 * Ends the delete confirmation prompt: clears the static playing flag that DeleteRevisionListener
 * set, then sends the screen back.
 */
package app.menu;

class DeleteDoneCallback implements AudioPlayer.PlaybackCallback {
    final DeleteRevisionListener owner;

    DeleteDoneCallback(DeleteRevisionListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        owner.screen.goBack();
    }
}
