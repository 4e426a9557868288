/*
 * Marks the owning AudioPlayer inactive and reports onStopped when a pooled player reaches its
 * end; the slot keeps its URL and ready flag, so play(url) can restart it.
 */
package app.audio;

import android.media.MediaPlayer;
import android.util.Log;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final AudioPlayer owner;

    CompletionListener(AudioPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.d("ANAATLOU_player", "2 ### playAudio >> setOnCompletionListener");

        owner.active = false;

        owner.listener.onStopped();
    }
}
