/*
 * On a MediaPlayer error, reloads the same sura and aya into the same TrackPlayer with the same
 * play flag, unless ignoreNextReady is set.
 */
package app.audio;

import android.media.MediaPlayer;
import android.util.Log;

class ErrorListener2 implements  MediaPlayer.OnErrorListener {
    ErrorListener2(SourceListener ref) {
        this.sl = ref;
    }
    @Override
    public boolean onError(MediaPlayer player, int what, int extra)  {
        Log.d("MMEDIA", "ERROR :o = sura=" + sl.sura + "> aya=" + sl.aya +
                ",,, readysura=" + sl.readyState.sura + "> readyaya=" + sl.readyState.aya
                + " > what=" + what + " extra=" + extra);

        if (!sl.player.ignoreNextReady) {
            sl.player.load(sl.readyState, sl.sura, sl.aya, sl.playWhenReady);
        }
        // Returning false leaves the error unhandled, so MediaPlayer goes on to call its
        // completion listener.
        return false;
    }

    final SourceListener sl;
}
