/*
 * Handles DownloadManager events for the player held by its PlaybackListener owner. Each event is
 * first filtered by reciter: when the player's mode is 3, the hifd reciter preference must match,
 * otherwise the tilawa one. A success is accepted for the player's current verse and also for the
 * verse at range[0], range[1]. It is only prepared through AudioPlayer.loadAudio, which neither
 * starts audio nor marks the player active. Errors and progress count only for the current verse:
 * an error ends the player's playback, and progress sets its state to 1.
 */
package app.audio;

import android.util.Log;

import app.config.Preferences;
import app.download.DownloadManager;

class RangeDownloadListener implements DownloadManager.DownloadListener {
    final PlaybackListener owner;
    final int[] range;

    RangeDownloadListener(PlaybackListener owner, int[] range) {
        this.owner = owner;
        this.range = range;
    }

    @Override
    public void onSuccess(String link, int carId, int suraId, int ayaId) {
        Log.d("ANAATLOU_pl","@@@@@@@///////////" + " success " + link);

        int reqReaderId = (owner.player.mode == 3) ? Preferences.getInstance().getHifdReciter() : Preferences.getInstance().getTilawaReciter();

        if (reqReaderId != carId) {
            return;
        }
        if(owner.player.sura != suraId ||owner.player.aya != ayaId ) {
            // should not play in this case
            if(range[0] != suraId ||range[1] != ayaId) {
                return;
            }
        }

        AudioPlayer.getInstance().loadAudio(link);
    }

    @Override
    public void onError(String url, int carId, int suraId, int ayaId) {
        Log.d("ANAATLOU_pl","@@@@@@@/////////" + " ERROR " + url);
        int reqReaderId = (owner.player.mode == 3) ? Preferences.getInstance().getHifdReciter() : Preferences.getInstance().getTilawaReciter();
        if (reqReaderId != carId) {
            return;
        }
        if(owner.player.sura != suraId ||owner.player.aya != ayaId ) {
            return;
        }

        owner.player.finishPlayback();
    }

    @Override
    public void onProgress(String url, int carId, int suraId, int ayaId) {
        Log.d("ANAATLOU_pl","@@@@@@@///////////" + " downloading " + url);
        int reqReaderId = (owner.player.mode == 3) ? Preferences.getInstance().getHifdReciter() : Preferences.getInstance().getTilawaReciter();
        if (reqReaderId != carId) {
            return;
        }
        if(owner.player.sura != suraId ||owner.player.aya != ayaId ) {
            return;
        }

        owner.player.setState(1);
    }
}
