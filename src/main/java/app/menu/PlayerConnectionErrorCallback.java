/*
 * After the error beep, speaks the connection error clip and then PlayerErrorCallback. The screen
 * is reached through the PlayerListener3 and the PlayerListener4 it holds.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class PlayerConnectionErrorCallback implements AudioPlayer.PlaybackCallback {

    final PlayerListener3 playerListener;

    PlayerConnectionErrorCallback(PlayerListener3 playerListener) {
        this.playerListener = playerListener;
    }

    @Override
    public void onFinished() {
        playerListener.listener.screen.audioPlayer.playNamed(playerListener.listener.screen.getResourceName(R.string.player__connection_error), new PlayerErrorCallback(this));
    }
}
