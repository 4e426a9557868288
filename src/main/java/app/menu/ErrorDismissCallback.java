/*
 * After the error clip, it clears the static playing flag and sends the screen back through
 * goBack.
 */
package app.menu;

class ErrorDismissCallback implements AudioPlayer.PlaybackCallback {
    final ConnectionFailureHandler owner;

    ErrorDismissCallback(ConnectionFailureHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        owner.owner.owner.goBack();
    }
}
