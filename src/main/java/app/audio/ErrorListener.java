/*
 * On a MediaPlayer error, empties the failing pool slot so findFreeSlot can reuse it, marks the
 * owner inactive and reports the URL this listener was built with. The cast holds because
 * loadAudio attaches it only to pooled players, and returning true marks the error as handled.
 */
package app.audio;

import android.media.MediaPlayer;
import android.util.Log;

class ErrorListener implements MediaPlayer.OnErrorListener {
    final AudioPlayer owner;
    final String url;

    ErrorListener(AudioPlayer owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.d("ANAATLOU_player", "2 ### playAudio >> setOnErrorListener  > what=" + what + " > extra=" + extra);

        AudioPlayer.PooledMediaPlayer current_player = (AudioPlayer.PooledMediaPlayer)mp;

        current_player.ready=false;
        current_player.readyUrl = "";

        owner.active = false;
        owner.listener.onError(url, "loadAudio: errorListener");
        return true;
    }
}
