/*
 * Handles the end of a track on AudioManagerHelper's active TrackPlayer and applies the tilawa
 * repeat preferences before moving on. A player whose aya or sura is -1 is reset and reported as
 * an error unless skipErrorNotify skips one report. Otherwise the first completion starts a repeat
 * run of prefTilawaRepeatValue - 1, later completions count it down, and the one after it reaches
 * 0 either has the listener play the next aya or stops both players, by prefTilawaNext.
 */
package app.audio;

import android.media.MediaPlayer;
import android.util.Log;

import app.config.Preferences;

import org.ralvovia.mashafui.MainScreen;

class CompletionListener2 implements MediaPlayer.OnCompletionListener {
    CompletionListener2(AudioManagerHelper player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        Log.d("VIERROR", "###onCompletion > ");

        Log.d("MP3", "------playerCompletion");

        // Completions from the inactive player are ignored.
        if (mp != player.activePlayer) {
            return;
        }
        AudioManagerHelper.TrackPlayer player = (AudioManagerHelper.TrackPlayer) mp;

        Log.d("MP3", "------playerCompletion>" + player.aya + ">" + player.sura);
        if (player.aya == -1 || player.sura == -1) {
            player.stop();
            player.reset();
            player.aya = player.sura = -1;
            MainScreen.getInstance().setSideMenuVisible(false);
            // The flag suppresses exactly one error report and is cleared here.
            if (this.player.skipErrorNotify) {
                this.player.skipErrorNotify = false;
                Log.d("VIERROR", "------dontFireBug>");
            } else {
                if (this.player.listener != null) {
                    this.player.listener.onError();
                }
            }
        } else {

            Log.d("MP3", "->crntRepeat : " + this.player.repeatCount + "; isRepeating -> " + this.player.isRepeating);
            // Example with prefTilawaRepeatValue 3: the first completion sets repeatCount to 2 and
            // replays, the next two drop it to 1 and 0 and replay, and the fourth finds 0 and
            // moves on, so the aya is heard four times.
            if (this.player.repeatCount > 0 && this.player.isRepeating &&
                    Preferences.getInstance().getBoolean("prefTilawaRepeat", false) &&
                    Preferences.getInstance().getInt("prefTilawaRepeatValue", 0) > 0) {
                Log.d("AnaAtlou", "1 ->crntRepeat : " + this.player.repeatCount + "; isRepeating -> " + this.player.isRepeating);

                // If the preference was lowered mid-run, the count is capped to it before
                // decrementing.
                if (this.player.repeatCount > Preferences.getInstance().getInt("prefTilawaRepeatValue", 0)) {
                    this.player.repeatCount = Preferences.getInstance().getInt("prefTilawaRepeatValue", 0);
                }
                this.player.repeatCount--;

                mp.seekTo(0);
                mp.start();
                if (this.player.listener != null) {
                    this.player.listener.onSuccess();
                }
                // With pauseOnRepeat the replay starts and is paused at once, after the listener
                // has been told of success.
                if (this.player.pauseOnRepeat) {
                    this.player.activePlayer.pause();
                }
            } else if (this.player.isRepeating || !Preferences.getInstance().getBoolean("prefTilawaRepeat", false) ||
                    Preferences.getInstance().getInt("prefTilawaRepeatValue", 0) <= 0) {
                // Reached when a run has ended or repetition is off; clearing the flag makes the
                // next aya start a fresh run.
                this.player.isRepeating = false;
                //play next aya
                if (Preferences.getInstance().getBoolean("prefTilawaNext", true)) {
                    if (this.player.listener != null) {
                        int[] next = this.player.nextAya();
                        this.player.listener.onAboutToPlay(next[0], next[1]);
                        // The next aya follows unless the listener stopped the player or moved it elsewhere.
                        if (this.player.isActive() && !mp.isPlaying() && this.player.currentSura == player.sura && this.player.currentAya == player.aya)
                            this.player.playAya(next[0], next[1]);
                    }
                    return;
                } else {
                    Log.d("MP3", "-->onCompletion : ");
                    // With auto-next off, both players are stopped and cleared, not only the one
                    // that finished.
                    this.player.playerA.stop();
                    this.player.playerA.reset();
                    this.player.playerA.aya = this.player.playerA.sura = -1;
                    this.player.playerB.stop();
                    this.player.playerB.reset();
                    this.player.playerB.aya = this.player.playerB.sura = -1;
                    MainScreen.getInstance().setSideMenuVisible(false);
                    return;
                }
            } else {
                // First completion of a run, reached only when repetition is on and not yet
                // running.
                this.player.isRepeating = true;
                this.player.repeatCount = Preferences.getInstance().getInt("prefTilawaRepeatValue", 0) - 1;
                mp.seekTo(0);
                mp.start();
                if (this.player.listener != null) {
                    this.player.listener.onSuccess();
                }
                if (this.player.pauseOnRepeat) {
                    this.player.activePlayer.pause();
                }
            }
            // Only the two replay branches get here, because the advance branches return.
            MainScreen.getInstance().setSideMenuVisible(true);
        }
    }

    final AudioManagerHelper player;
}
