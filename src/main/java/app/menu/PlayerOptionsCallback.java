/*
 * Runs after the options entry is announced and forwards to the node listener's onDown, as if the
 * down gesture had been made.
 */
package app.menu;

class PlayerOptionsCallback implements AudioPlayer.PlaybackCallback {
    final PlayerOptionsAction parent;
    final PlaylistNode item;

    PlayerOptionsCallback(PlayerOptionsAction parent, PlaylistNode item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onFinished() {
        this.item.listener.onDown();
    }
}
