/*
 * Completion hook for AudioPlayer's MediaPlayer. It stops, resets and releases the player and
 * clears the owner's reference before running the optional next callback, so that callback starts
 * with no player held by the owner.
 */
package app.menu;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final AudioPlayer owner;
    final AudioPlayer.PlaybackCallback callback;

    PlaybackCompletionListener(AudioPlayer player,
                               AudioPlayer.PlaybackCallback callback) {
        this.owner = player;
        this.callback = callback;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        owner.player.stop();
        owner.player.reset();
        owner.player.release();
        owner.player = null;
        AudioPlayer.PlaybackCallback next = callback;
        if (next != null) {
            next.onFinished();
        }
    }
}
