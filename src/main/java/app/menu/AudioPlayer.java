/*
 * Plays audio clips from the app's bundled assets through one MediaPlayer, which is released and
 * rebuilt for every clip. playTrack turns a track name into an asset path from the shared section
 * index, the speaker index and the track table, then hands it to playAsset; the effect methods
 * call playAsset directly with fixed paths. The section and speaker indices are static, so every
 * instance shares them. playAsset changes them while retrying a missing asset and copies the saved
 * pair back once a clip is set up or fails. The current clip's PlaybackCallback is kept so that
 * stop, resume and replay can report completion, including under mute, where a clip is prepared
 * but not started.
 */
package app.menu;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.util.Log;

import app.config.Preferences;

import java.io.IOException;

public class AudioPlayer {
    /**
     * Indexed [section][speaker]: element 0 is the speaker folder placed in the asset path, and
     * element 1 is the extension appended to names that lack one.
     */
    private final String[][][] trackTable;
    /**
     * Top-level asset folder for each section, indexed like the first dimension of trackTable.
     */
    private final String[] folderNames;
    /**
     * Working speaker index, shared by every instance; playTrack overwrites it unless given -1.
     */
    public static int subIndex;
    /**
     * Working section index, shared by every instance; playTrack overwrites it unless given -1.
     */
    public static int sectionIndex;
    /**
     * Speaker from Preferences at the last construction; playAsset copies it back into subIndex
     * after each clip.
     */
    public static int savedSubIndex;
    public static int savedSectionIndex;
    /**
     * Last non-empty track name passed to playAsset; effect clips pass "" and leave it as it was.
     */
    public String currentTrack = "";
    MediaPlayer player;
    /**
     * Set by stopAndSuppress; the next playLoadingCue call consumes it and plays nothing.
     * startLoadingCue clears it first, so a cue started there is never skipped.
     */
    boolean skipNextLoad = false;
    /**
     * True only after pause() actually paused a sounding player; a new clip, stop, resume or
     * replay clears it.
     */
    boolean paused = false;
    private AssetManager assets;
    /**
     * Set only after a clip is fully set up, and cleared at the start of each playAsset and by
     * stopAndSuppress.
     */
    private PlaybackCallback completionCallback;

    /**
     * Loads the shared indices from Preferences and records them as the saved pair that playAsset
     * restores.
     */
    public AudioPlayer(Context context) {
        sectionIndex = Preferences.getInstance().getCurrentLanguage();
        subIndex = Preferences.getInstance().getCurrentSpeaker();
        // A stored language of -1 becomes section 0, so the table lookups in playTrack get a valid
        // row.
        if (sectionIndex == -1) sectionIndex = 0;
        savedSectionIndex = sectionIndex;
        savedSubIndex = subIndex;
        assets = context.getAssets();
        trackTable = LanguageManager.reciterData;
        folderNames = LanguageManager.langCodes;
    }

    /**
     * Plays the loading effect with ReloadCallback as its completion handler, unless a suppression
     * is pending.
     */
    private void playLoadingCue() {
        if (skipNextLoad) {
            skipNextLoad = false;
            return;
        }
        // Section and speaker -1 and an empty name leave the indices and currentTrack untouched;
        // fixed plays under mute, and quieted keeps normal speed.
        playAsset(-1, -1, "", "commen/effects_loading.mp3", true, true, new ReloadCallback(this));
    }

    public void play(int section, int sub, String trackRaw) {
        playWithCallback(section, sub, trackRaw, null);
    }

    /**
     * Non-fixed and not quieted, so mute holds the clip back and the double-speed preference
     * applies.
     */
    public void playWithCallback(int section, int sub, String trackRaw, PlaybackCallback callback) {
        playTrack(section, sub, trackRaw, false, false, callback);
    }

    /**
     * isFixedAsset starts the clip even with mute on; isQuieted keeps normal speed. section is
     * only forwarded in the missing-asset retry, and sub is not read.
     */
    public void playAsset(int section, int sub, String trackRaw, String assetPath, boolean isFixedAsset, boolean isQuieted, PlaybackCallback callback) {
        // Effect clips pass "", so isTrackPlaying keeps matching the last named track while a beep
        // plays.
        if (trackRaw != "")
            currentTrack = trackRaw;
        Log.d("menudl", "crntPlay---" + currentTrack);
        paused = false;
        // Cleared first, so a clip whose setup fails leaves no old callback for stop, resume or
        // replay to fire.
        completionCallback = null;

        Log.d("VIERROR", "playUrl> " + trackRaw + " > " + assetPath);

        try {
            // stop is guarded because a player left by a failed setup may not yet be prepared, and
            // stop throws in that state; reset and release still run.
            if (player != null) {
                try {
                    player.stop();
                } catch (IllegalStateException e) {
                    Log.d("VIERROR", "stop skipped : " + e.toString());
                }
                player.reset();
                player.release();
            }
            player = new MediaPlayer();

            AssetFileDescriptor afd;
            // openFd throws an IOException for a missing or compressed asset, and that routes into
            // the retry branch below.
            afd = assets.openFd("tellerAudio/" + assetPath);
            try {
                // MediaPlayer allows the descriptor to be closed as soon as setDataSource returns,
                // so the finally block closes it right away.
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                afd.close();
            }
            // Synchronous prepare, so start can follow directly without a prepared listener.
            player.prepare();

            // Fixed assets ignore mute. Other tracks are prepared but, with mute on, not started,
            // and the callback fires once setup is done.
            boolean mutedFinish = false;
            if (isFixedAsset)
                player.start();
            else {
                if (Preferences.getInstance().isMuteOn()) {
                    mutedFinish = true;
                } else
                    player.start();
            }

            // PlaybackParams needs API 23; older devices always play at normal speed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Preferences.getInstance().isSpeakerSpeed() && !isQuieted) {
                    PlaybackParams params = player.getPlaybackParams();
                    params.setSpeed(2);
                    player.setPlaybackParams(params);
                }
            }


            player.setOnCompletionListener(new PlaybackCompletionListener(this, callback));

            player.setLooping(false);
            // Kept only after setup succeeds, for stop, resume and replay to report completion.
            completionCallback = callback;
            player.setOnErrorListener(new PlaybackErrorListener(this, assetPath));
            // Restoring here limits a retry's substitute section or speaker to the one clip.
            subIndex = savedSubIndex;
            sectionIndex = savedSectionIndex;
            // Under mute the callback runs before playAsset returns, so chained prompts advance
            // without sound.
            if (mutedFinish && callback != null)
                callback.onFinished();
        } catch (IOException e) {
            Log.d("VIERROR", "Error openeing : " + assetPath);
            e.printStackTrace();
            // Missing asset: retry with the other speaker, or with the default section
            if (sectionIndex == 0) {
                if (subIndex != savedSubIndex) {
                    playBeepShort(callback);
                    return;
                } else {
                    if (subIndex == 1)
                        subIndex = 0;
                    else
                        subIndex = 1;
                }
            } else {
                sectionIndex = 0;
                section = -1;
            }
            playTrack(section, -1, trackRaw, isFixedAsset, isQuieted, callback);
        } catch (IllegalStateException e) {
            // A player-state error skips the clip: the indices are restored and the caller's chain
            // is told at once that the clip finished.
            Log.d("VIERROR", "Crashing : " + assetPath + " " + e.toString());
            Log.d("VIERROR", ">>>" + e.getMessage());
            e.printStackTrace();
            subIndex = savedSubIndex;
            sectionIndex = savedSectionIndex;
            if (callback != null)
                callback.onFinished();
        }
    }

    /**
     * Example: "intro" becomes folderNames[s]/trackTable[s][p][0]/app_text/intro plus
     * trackTable[s][p][1], while "a/b.mp3" becomes folderNames[s]/trackTable[s][p][0]/a/b.mp3.
     */
    public void playTrack(int section, int sub, String trackRaw, boolean isFixedAsset, boolean isQuieted, PlaybackCallback callback) {
        // -1 keeps whatever the last call or retry left in the shared index.
        if (sub != -1)
            subIndex = sub;
        if (section != -1)
            sectionIndex = section;

        String extension = "";
        // Only these three endings count as complete; any other name gets the speaker's extension.
        if (!(trackRaw.endsWith(".mp3") ||
                trackRaw.endsWith(".m4a") ||
                trackRaw.endsWith(".mp4")))
            extension = trackTable[sectionIndex][subIndex][1];

        // Names with a slash are taken relative to the speaker folder; bare names go under
        // app_text/.
        String prefix = (trackRaw.contains("/")) ? "" : "app_text/";
        String assetPath = folderNames[sectionIndex] + "/" + trackTable[sectionIndex][subIndex][0] + "/" + prefix + trackRaw + extension;

        playAsset(section, sub, trackRaw, assetPath, isFixedAsset, isQuieted, callback);
    }

    /**
     * Zero or negative durations call back at once without touching the player. Otherwise the
     * silent clip plays with PreviousVerseCallback, which receives the duration and the caller's
     * callback.
     */
    public void playSilence(int miliseconds, PlaybackCallback callback) {
        Log.d("SKIN", "!!!!! Silent = " + miliseconds);

        if (miliseconds <= 0) {
            if (callback != null)
                callback.onFinished();
        } else {
            playAsset(-1, -1, "", "commen/silent.mp3", true, true, new PreviousVerseCallback(this, miliseconds, callback));
        }
    }

    public void playBeepBackward(PlaybackCallback callback) {
        playAsset(-1, -1, "", "commen/effects_beep_backward.mp3", true, true, callback);
    }

    public void playNamed(String trackRaw, PlaybackCallback callback) {
        playTrack(-1, -1, trackRaw, false, false, callback);
    }

    public void playNamedOptions(String trackRaw, boolean isFixedAsset, boolean isQuieted, PlaybackCallback callback) {
        playTrack(-1, -1, trackRaw, isFixedAsset, isQuieted, callback);
    }

    /**
     * With no player, the flag is cleared and false is returned.
     */
    public boolean isPaused() {
        if (player == null)
            paused = false;
        return paused;
    }

    /**
     * Compares names only: true for a paused, muted or finished clip as long as a player exists.
     */
    public boolean isTrackPlaying(String trackRaw) {
        Log.d("menudl", "isPlaying>>>" + trackRaw + " ?>? " + currentTrack);
        if (player == null)
            return false;
        return currentTrack.equals(trackRaw);
    }

    public void playBeepForward(PlaybackCallback callback) {
        playAsset(-1, -1, "", "commen/effects_beep_forward.mp3", true, true, callback);
    }

    public void playNamedQuiet(String trackRaw) {
        playNamed(trackRaw, null);
    }

    /**
     * False while paused, and for a clip held back by mute, since it never started.
     */
    public boolean isPlaying() {
        if (player == null)
            return false;
        return player.isPlaying();
    }

    public void playBeepMark(PlaybackCallback callback) {
        playAsset(-1, -1, "", "commen/effects_beep_mark.mp3", true, true, callback);
    }

    /**
     * Pauses only a sounding clip; the result tells callers such as DownloadTask.showResult
     * whether anything was interrupted.
     */
    public boolean pause() {
        Log.d("ANAATLOU", "PAUSE");
        if (player != null && player.isPlaying()) {
            Log.d("ANAATLOU", "PAUSE IN");
            player.pause();
            paused = true;
            return true;
        }
        return false;
    }

    public void startLoadingCue() {
        skipNextLoad = false;
        playLoadingCue();
    }

    public void playBeepShort(PlaybackCallback callback) {
        playAsset(-1, -1, "", "commen/effects_beep_short.mp3", true, true, callback);
    }

    /**
     * Acts only after pause(). It restarts from the beginning, or under mute reports completion
     * instead of sounding.
     */
    public void replay() {
        if (player != null && paused) {
            Log.d("VIERROR", "@@ replay seek to 0 ");
            paused = false;
            if (Preferences.getInstance().isMuteOn()) {
                if (completionCallback != null)
                    completionCallback.onFinished();
            } else {
                player.seekTo(0);
                player.start();
            }
        }
    }

    public void playErrorBeep(PlaybackCallback callback) {
        playAsset(-1, -1, "", "commen/effects_error.mp3", true, true, callback);
    }

    /**
     * Acts only after pause(). It continues from the paused position, or under mute reports
     * completion instead of sounding.
     */
    public void resume() {
        if (player != null && paused) {
            paused = false;
            if (Preferences.getInstance().isMuteOn()) {
                if (completionCallback != null)
                    completionCallback.onFinished();
            } else
                player.start();
        }
    }

    public void playSilentCue(PlaybackCallback callback) {
        playAsset(-1, -1, "", "commen/silent.mp3", true, true, callback);
    }

    /**
     * Fires the completion callback only if a clip was sounding, and returns whether it was.
     */
    public boolean stop() {
        boolean playing = false;
        paused = false;
        if (player != null && player.isPlaying()) {
            player.stop();
            if (completionCallback != null)
                completionCallback.onFinished();

            playing = true;
        }
        return playing;
    }

    /**
     * Stops without notifying anyone: the callback is dropped before stopping. It arms
     * skipNextLoad even when nothing is playing.
     */
    public boolean stopAndSuppress() {
        skipNextLoad = true;
        paused = false;
        if (player != null && player.isPlaying()) {
            completionCallback = null;
            player.stop();
            return true;
        }
        return false;
    }

    /**
     * One-shot notice that a clip ended, failed or was skipped; callers chain prompts by starting
     * the next clip from it.
     */
    public interface PlaybackCallback {
        void onFinished();
    }

    public interface TrackLoader {
        void loadTrack(PlaybackCallback callback);
    }
}
