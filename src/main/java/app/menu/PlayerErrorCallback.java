/*
 * Final step of the connection error feedback: it clears the playing flag, allows image changes
 * again and resets gestures through onTouchEnd.
 */
package app.menu;

class PlayerErrorCallback implements AudioPlayer.PlaybackCallback {

    final PlayerConnectionErrorCallback parent;

    PlayerErrorCallback(PlayerConnectionErrorCallback parent) {
        this.parent = parent;
    }

    public void onFinished() {
        QuranPlayerScreen.playing = false;

        parent.playerListener.listener.screen.skipImageChange = false;

        // Reset gestures
        parent.playerListener.listener.screen.gestureHandler.getListener().onTouchEnd();
    }
}
