/*
 * Logs the failed source under the VIERROR tag. Returning false marks the error as unhandled, so
 * MediaPlayer goes on to call the completion listener.
 */
package app.menu;

import android.media.MediaPlayer;
import android.util.Log;

class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    final AudioPlayer owner;
    final String source;

    PlaybackErrorListener(AudioPlayer player, String source) {
        this.owner = player;
        this.source = source;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.d("VIERROR", "Error playing : " + source);
        return false;
    }
}
