/*
 * Handles MediaPlayer errors on either TrackPlayer of AudioManagerHelper. It logs the codes,
 * reports onError to the listener, hides the side menu when neither player is playing, and resets
 * the failing player with aya and sura set to -1. Returning true marks the error handled, so
 * MediaPlayer does not then call the completion listener.
 */
package app.audio;

import android.media.MediaPlayer;
import android.util.Log;

import org.ralvovia.mashafui.MainScreen;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    PlayerErrorListener(AudioManagerHelper player) {
        this.player = player;
    }
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.d("VIERROR", "###onError > " + what + " = " + extra + " >> m1" + player.playerA.isPlaying() + " > m2" + player.playerB.isPlaying());
        // An error whose what is -38 is passed over untouched; returning false lets MediaPlayer
        // call the completion listener instead.
        if (what == -38) {
            return false;
        }

        switch (what) {
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                Log.d("SKIN", "MEDIA_ERROR_SERVER_DIED");
                break;
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                Log.d("SKIN", "MEDIA_ERROR_UNKNOWN");
                break;
        }
        // Every extra code, IO included, ends in one listener.onError call; the cases differ only
        // in logging.
        switch (extra) {
            case MediaPlayer.MEDIA_ERROR_IO:
                Log.d("SKIN", "MEDIA_ERROR_IO");
                if (player.listener != null) {
                    player.listener.onError();
                }
                break;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                //fall
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                //fall
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                //fall
            default:
                if (player.listener != null) {
                    player.listener.onError();
                }
        }

        if (!player.playerA.isPlaying() && !player.playerB.isPlaying()) {
            MainScreen.getInstance().setSideMenuVisible(false);
        }

        mp.stop();
        mp.reset();
        AudioManagerHelper.TrackPlayer player = (AudioManagerHelper.TrackPlayer) mp;
        player.aya = player.sura = -1;
        return true;
    }

    final AudioManagerHelper player;
}
