/*
 * Receives DownloadManager's result for one sura/aya request bound to one TrackPlayer. On success
 * it gives the file to that player, starts asynchronous preparation and attaches PreparedListener2
 * and ErrorListener2, which read this object's request fields. On failure it clears the player and
 * reports an error only when no other player is active. Progress reaches the UI only while this
 * request is still current.
 */
package app.audio;

import android.net.Uri;
import android.util.Log;

import java.io.IOException;

import app.download.DownloadManager;

import org.ralvovia.mashafui.MainScreen;

class SourceListener implements DownloadManager.DownloadListener {
    SourceListener(AudioManagerHelper player, int sura, int aya, AudioManagerHelper.TrackPlayer trackPlayer, boolean ready){
        this.player = player;
        this.sura = sura;
        this.aya = aya;
        this.readyState = trackPlayer;
        this.playWhenReady = ready;
    }

    @Override
    public void onSuccess(String source, int reader, int sur, int ayaNo){
        // ignoreNextReady drops exactly one successful result and is cleared here.
        if (player.ignoreNextReady) {
            player.ignoreNextReady = false;
            return;
        }

        Log.d("MMEDIA", ">> success " + player.readerId + "/" + sura + "/" + aya + " >>> rs=" + readyState.sura + " > ra=" + readyState.aya);
        Log.d("MashafDL", ">>>>>>>success = " + source);
        // A setDataSource failure is only logged, and prepareAsync is still attempted. Only an
        // IllegalStateException from prepareAsync triggers a new load.
        try {
            readyState.setDataSource(player.context, Uri.parse(source));
        } catch (IllegalArgumentException e1) {
            Log.d("MMEDIA", "e1 = " + e1 + " = " + sura + ">" + aya);
        } catch (SecurityException e2) {
            Log.d("MMEDIA", "e2 = " + e2 + " = " + sura + ">" + aya);
        } catch (IllegalStateException e3) {
            Log.d("MMEDIA", "e3 = " + e3 + " = " + sura + ">" + aya);
        } catch (IOException e4) {
            Log.d("MMEDIA", "e4 = " + e4 + " = " + sura + ">" + aya);
        }
        try {
            readyState.prepareAsync();
        } catch (IllegalStateException e5) {
            Log.d("MMEDIA", "e5 = " + e5 + " = " + sura + ">" + aya);
            // The retry loads the same position into the same player with the same play flag.
            player.load(readyState, sura, aya, playWhenReady);
        }

        readyState.setOnPreparedListener(new PreparedListener2(this));
        readyState.setOnErrorListener(new ErrorListener2(this));
    }

    @Override
    public void onError(String source, int reader, int sur, int ayaNo) {
        Log.d("MMEDIA", ">> error " + player.readerId + "/" + sura + "/" + aya);
        Log.d("MashafDL",">>>>>>>error = " + source);
        readyState.stop();
        readyState.reset();
        // aya and sura of -1 mark the player empty for the completion and error listeners.
        readyState.aya = readyState.sura = -1;

        // While another player is active the failure stays silent; skipErrorNotify suppresses one
        // further report.
        if (!player.hasActivePlayer()) {
            MainScreen.getInstance().setSideMenuVisible(false);

            if (player.skipErrorNotify){
                player.skipErrorNotify = false;
            }else {
                if (player.listener != null) {
                    player.listener.onError();
                }
            }
        }
    }
    @Override
    public void onProgress(String source, int reader, int sur, int ayaNo) {
        // Example: after the user moves from 2:5 to 2:6, progress for the 2:5 download no longer
        // matches currentSura and currentAya and is dropped.
        if (player.currentAya == ayaNo && player.currentSura == sur) {
            // check to ensure that current request has not been cancelled
            if (player.listener != null) {
                Log.d("VIFEED","---->--->--->onLoading");
                player.listener.onLoading();
            }
        }
    }

    final AudioManagerHelper player;
    /**
     * Position, target player and play flag are fixed at construction and read by
     * PreparedListener2 and ErrorListener2.
     */
    final int sura;
    final int aya;
    final AudioManagerHelper.TrackPlayer readyState;
    final boolean playWhenReady;
}
