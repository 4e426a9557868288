/*
 * Runs after the error beep: it plays the spoken clip for the stored error resource, then hands
 * control to ClearFlagStopAction; the screen is owner.owner.owner.
 */
package app.menu;

class ConnectionErrorCallback implements AudioPlayer.PlaybackCallback {
    final ConnectionFailureHandler owner;
    final int errorRes;

    ConnectionErrorCallback(ConnectionFailureHandler owner, int errorRes) {
        this.owner = owner;
        this.errorRes = errorRes;
    }

    @Override
    public void onFinished() {
        owner.owner.owner.audioPlayer.playNamed(owner.owner.owner.getResourceName(errorRes), new ClearFlagStopAction(this));
    }
}
