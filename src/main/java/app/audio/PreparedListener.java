/*
 * Marks a pooled player ready once asynchronous preparation ends and reports onPlay with its URL.
 * It does not start playback; play(url) does that, and only for slots marked ready here.
 */
package app.audio;

import android.media.MediaPlayer;
import android.util.Log;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final AudioPlayer owner;

    PreparedListener(AudioPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.d("ANAATLOU_player", "2 ### playAudio >> setOnPreparedListener");

        AudioPlayer.PooledMediaPlayer current_player = (AudioPlayer.PooledMediaPlayer)mp;

        current_player.ready = true;
        owner.listener.onPlay(current_player.readyUrl);
    }
}
