/*
 * Routes DownloadManager events to an AudioPlayer2 owner and ignores any event whose reader, sura
 * or aya differs from the owner's current ones. A success records the file in the owner and hands
 * it to AudioPlayer's loadAudioAndPlay. An error ends the owner's playback, and progress sets the
 * owner's state to 1.
 */
package app.audio;

import android.util.Log;

import app.download.DownloadManager;

class AudioDownloadListener implements DownloadManager.DownloadListener {
    final AudioPlayer2 owner;

    AudioDownloadListener(AudioPlayer2 owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String link, int carId, int suraId, int ayaId) {
        Log.d("ANAATLOU_pl","//////////////////" + " success " + link);

        if (owner.readerId != carId || owner.sura != suraId || owner.aya != ayaId)
            return;

        owner.currentFile = link;

        AudioPlayer.getInstance().loadAudioAndPlay(link);
    }

    @Override
    public void onError(String link, int carId, int suraId, int ayaId) {
        Log.d("ANAATLOU_pl","//////////////////" + " ERROR " + link);

        if (owner.readerId != carId || owner.sura != suraId || owner.aya != ayaId)
            return;

        owner.finishPlayback();
    }

    @Override
    public void onProgress(String url, int carId, int suraId, int ayaId) {
        Log.d("ANAATLOU_pl","//////////////////" + " downloading " + url);

        if (owner.readerId != carId || owner.sura != suraId || owner.aya != ayaId)
            return;

        owner.setState(1);
    }
}
