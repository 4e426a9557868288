/*
 * Once a TrackPlayer finishes preparing, stores on it the sura and aya its SourceListener
 * requested and, if the request asked to play when ready, tells AudioManagerHelper through
 * notifyReady.
 */
package app.audio;

import android.media.MediaPlayer;
import android.util.Log;

class PreparedListener2 implements MediaPlayer.OnPreparedListener  {
    PreparedListener2(SourceListener ref) {
        this.sl = ref;
    }
    @Override
    public void onPrepared(MediaPlayer player) {
        Log.d("MMEDIA", "prepared = " + sl.sura + ">" + sl.aya);
        AudioManagerHelper.TrackPlayer rs = sl.readyState;
        // These are the fields CompletionListener2 checks, where -1 means nothing is loaded.
        sl.readyState.aya = rs.aya = sl.aya;
        sl.readyState.sura = rs.sura = sl.sura;
        if (sl.playWhenReady) {
            sl.player.notifyReady(rs.sura, rs.aya);
        }
    }
    final SourceListener sl;
}
