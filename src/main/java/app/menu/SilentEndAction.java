package app.menu;

import android.util.Log;

import app.audio.AudioManagerHelper;

/**
 * Ends playback for PlaybackListener: clears the static playing and autoPlay flags, logs the end,
 * and stops the shared AudioManagerHelper instance rather than pausing it.
 */
class SilentEndAction implements AudioPlayer.PlaybackCallback {
    final PlaybackListener owner;

    SilentEndAction(PlaybackListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        QuranPlayerScreen.autoPlay = false;
        Log.d("ANAATLOU", "@@@END SILENT ");
        AudioManagerHelper.getInstance().stop();
    }
}
