/*
 * Turns AudioPlayer callbacks into AudioPlayer2 states and keeps playback moving. When the
 * requested media is ready it starts it and preloads the following aya. When playback stops it
 * repeats the aya in mode 3 or calls playNext if the mode's auto-next option is on. Media names
 * are matched against AudioPlayer2.currentFile, so callbacks for superseded media change nothing.
 */
package app.audio;

import android.util.Log;

import app.cache.QuranRepository;
import app.config.Preferences;
import app.download.DownloadManager;
import app.support.AppUtils;
import app.support.AyaIndexer;
import app.support.QuranConfig;

class PlaybackListener implements AudioPlayer.AudioPlayerListener {
    PlaybackListener(AudioPlayer2 ref) {
        this.player = ref;
    }
    @Override
    public void onLoading(String media) {
        Log.d(TAG,"@@ onLoading ");
        if (media.equalsIgnoreCase(player.currentFile)) {
            player.setState(1);
        }
    }

    @Override
    public void onPlay(String media) {
        Log.d(TAG,"@@ onLoaded " + media);
        // ensure it's the latest called play
        if (media.equalsIgnoreCase(player.currentFile)) {
            Log.d(TAG,"// onSuccess inside, going to play > " + media);
            // A paused player stays paused; the media is only loaded.
            if (!AudioPlayer.getInstance().isPaused()) {
                AudioPlayer.getInstance().play(media);
            }

            // Uses the same step as playNext: AyaIndexer in mode 2, QuranRepository otherwise.
            int[] next;
            if (player.mode == 2) {
                next = AyaIndexer.nextAya(player.sura, player.aya);
            } else {
                next = QuranRepository.getInstance().nextAya(player.sura, player.aya);
            }

            Log.d(TAG,"// load " + next[0] + " - " + next[1]);
            if (player.mode == 0 || player.mode == 3) {
                int reader = player.mode == 3 ? Preferences.getInstance().getHifdReciter() : Preferences.getInstance().getTilawaReciter();
                // The preloaded recitation's result goes to a RangeDownloadListener holding this
                // listener and that position.
                DownloadManager.getInstance().downloadMedia(reader, next[0], next[1], new RangeDownloadListener(this, next), true);
            } else if (player.mode == 1) {
                AudioPlayer.getInstance().loadAudio(QuranConfig.audioTranslationMap.get(player.tarjamaSourceId)[2] + "/" + AppUtils.padZero(next[0]) + AppUtils.padZero(next[1]) + ".mp3");
            } else if (player.mode == 2) {
                AudioPlayer.getInstance().loadAudio(QuranConfig.audioTafasirMap.get(player.tafsirSourceId)[2] + AyaIndexer.audioFile(next[0], next[1]));
            }
        }
    }

    @Override
    public void onStarted() {
        Log.d(TAG,"@@ onPlay ");
        player.setState(2);
    }

    @Override
    public void onPause() {
        player.setState(3);
        Log.d(TAG,"@@ onPause ");
    }

    @Override
    public void onStopped() {
        Log.d(TAG,"@@ onComplete ");
        player.setState(0);
        player.showNotification();

        // Example: with aya repetition on and getHifdAyatRepeat 2, repeatCount goes 0 to 1 and 1
        // to 2 with a replay each time, then playNext moves on, so the aya is heard three times;
        // resume replays the Preferences position.
        if (player.mode == 3 && player.rangeStartSura != -1) {
            if (Preferences.getInstance().isAyaRepetition() && player.repeatCount < Preferences.getInstance().getHifdAyatRepeat()) {
                player.repeatCount++;
                player.resume();
                return;
            }
        }

        // Mode 3 advances regardless of the auto-next options.
        if ((player.mode == 0 && Preferences.getInstance().isPlayerTilawaNext())
                || (player.mode == 1 && Preferences.getInstance().isPlayerTarjamaNext())
                || (player.mode == 2 && Preferences.getInstance().isPlayerTafsirNext())
                || player.mode == 3){
            player.playNext();
        }
    }

    @Override
    public void onReset() {
        player.setState(0);
        player.showNotification();
        Log.d(TAG,"@@ onStop ");
    }

    @Override
    public void onError(String media, String error) {
        Log.d(TAG,"@@ onError >> " + error);
        // Errors for other media are ignored.
        if (media.equalsIgnoreCase(player.currentFile)) {
            player.finishPlayback();
        }
    }
    private final static String TAG = "ANAATLOU_pl";
    final AudioPlayer2 player;
}
