/*
 * Plays audio one aya at a time through a single shared instance. play records the position, the
 * mode and the source ids read from Preferences. startPlayback then either asks DownloadManager
 * for a recitation (modes 0 and 3) or builds a path and hands it to AudioPlayer (modes 1 and 2).
 * AudioPlayer's callbacks reach the PlaybackListener registered in the constructor, which sets
 * state here and calls playNext or resume to keep playback moving; sura, aya, mode and repeatCount
 * are shared with it. Mode 3 can also loop over a sura/aya range set by playRange.
 */
package app.audio;

import android.util.Log;

import app.cache.QuranRepository;
import app.config.Preferences;
import app.download.DownloadManager;
import app.menu.AudioPlayerHolder;
import app.support.AppUtils;
import app.support.AyaIndexer;
import app.support.QuranConfig;

import org.ralvovia.mashafui.MainScreen;

public class AudioPlayer2 {

    /**
     * The first call builds the instance, whose constructor registers the PlaybackListener; later
     * calls return that same object.
     */
    public static AudioPlayer2 getInstance() {
        if (instance == null) {
            instance = new AudioPlayer2();
        }
        return instance;
    }

    private AudioPlayer2() {
        registerListener();
    }

    /**
     * Passing -1 for sura or aya uses the current position stored in Preferences, so play(-1, -1)
     * replays the saved aya. Mode and source ids are re-read on each call, so preference changes
     * apply from the next aya.
     */
    public void play(int sura, int aya) {
        mode = Preferences.getInstance().getPlayerMode();
        MainScreen.getInstance().openPlayerTab(mode);

        if (sura == -1) {
            sura = Preferences.getInstance().getCurrentSura();
        }
        if (aya == -1) {
            aya = Preferences.getInstance().getCurrentAya();
        }
        // The view jumps to the aya only when the follow option of the current mode is on; mode 3
        // always follows.
        if ( (mode == 0 && Preferences.getInstance().isPlayerTilawaFollow())
                || (mode == 1 && Preferences.getInstance().isPlayerTarjamaFollow())
                || (mode == 2 && Preferences.getInstance().isPlayerTafsirFollow())
                || mode == 3) {
            MainScreen.getInstance().requestGoToAya(sura, aya, true, false, true, false);
        }
        readerId = mode == 3 ? Preferences.getInstance().getHifdReciter() : Preferences.getInstance().getTilawaReciter();
        tafsirSourceId = Preferences.getInstance().getTafsirAudioId();
        tarjamaSourceId = Preferences.getInstance().getTarjamaAudioId();
        // Stored before startPlayback, which reads these fields rather than taking arguments.
        this.sura = sura;
        this.aya = aya;

        startPlayback();
    }

    private void startPlayback() {
        Log.d(TAG,"##### play " + sura + " - " + aya);
        if (mode == 0 || mode == 3) {
            // AudioDownloadListener receives the download result for this request.
            DownloadManager.getInstance().downloadMedia(readerId, sura, aya, new AudioDownloadListener(this), true);
        } else { // tafasir and translations
            if (mode == 1) {
                // Element 2 of the source's map entry is the base location, followed by padZero of
                // sura and of aya and the .mp3 suffix.
                currentFile = QuranConfig.audioTranslationMap.get(tarjamaSourceId)[2] +
                        "/" + AppUtils.padZero(sura) + AppUtils.padZero(aya) + ".mp3";
            } else if (mode == 2) {
                currentFile = QuranConfig.audioTafasirMap.get(tafsirSourceId)[2] +
                        AyaIndexer.audioFile(sura, aya);
            } else {
                // A mode outside 0 to 3 plays nothing.
                return;
            }
            // currentFile is set before this call so PlaybackListener can tell its callbacks apart
            // from those of older media.
            AudioPlayer.getInstance().loadAudioAndPlay(currentFile);
        }
    }
    private void registerListener() {
        AudioPlayer.getInstance().setListener(new PlaybackListener(this));
    }

    /**
     * Called by PlaybackListener when the current media fails: the UI gets state 4, then the error
     * cue plays.
     */
    final void finishPlayback() {
        setState(4);
        AudioPlayerHolder.getInstance().playErrorCue();
    }

    /**
     * The last status shown through MainScreen.onPlayerStatus: 0 idle, 1 loading, 2 playing,
     * 3 paused, 4 error.
     */
    private int state = 0;

    public int getState() {
        return state;
    }

    /**
     * state is written only here, so getState returns the value last sent to MainScreen.
     */
    final void setState(int status) {
        state = status;
        MainScreen.getInstance().onPlayerStatus(status);
    }

    /**
     * Path last requested in modes 1 and 2; PlaybackListener compares media names with it,
     * ignoring case.
     */
    String currentFile = "";
    String tafsirSourceId, tarjamaSourceId;
    public int sura, aya;
    /**
     * Set only by selectAya in mode 2, to the end of the AyaIndexer group holding the aya; -1
     * otherwise.
     */
    public int mappedSura = -1;
    public int mappedAya = -1;
    public int readerId;
    // 0 and 3 play downloaded recitations, 1 translation audio, 2 tafsir audio
    int mode = 0;
    /**
     * Extra plays of the current aya in mode 3; PlaybackListener.onStopped raises it, and
     * playRange, playPrev and the range branches clear it.
     */
    int repeatCount = 0;
    /**
     * How many times playNext has wrapped back to the range start; compared with
     * getHifdPartRepeat.
     */
    private int skipCount = 0;
    /**
     * rangeStartSura of -1 means no range; the range branches test only this field.
     */
    public int rangeStartSura = -1;
    public int rangeStartAya = -1;
    public int rangeEndSura = -1;
    public int rangeEndAya = -1;
    /**
     * The end aya is inclusive, because playNext acts when the next position equals the one after
     * the end.
     */
    public void playRange(int startSura, int startAya, int endSura, int endAya) {
        rangeStartSura = startSura;
        rangeStartAya = startAya;
        rangeEndSura = endSura;
        rangeEndAya = endAya;
        skipCount = 0;
        repeatCount = 0;
        play(rangeStartSura, rangeStartAya);
    }

    public int getMode() {
        return mode;
    }

    /**
     * Acts only if the position or player mode changed. In mode 2 the fields become the start of
     * the aya's AyaIndexer group and the mapped fields its end. Audio restarts only if AudioPlayer
     * is active.
     */
    public void selectAya(int sura, int aya) {
        Log.d(TAG,"-->> setSelectedAya " + sura + " > " + aya);
        if (this.aya != aya || this.sura != sura || mode != Preferences.getInstance().getPlayerMode()) {
            mode = Preferences.getInstance().getPlayerMode();
            if (mode == 2) {
                // translate player sura/aya to 'audio sura/aya'
                int[] audioPlayerPos = AyaIndexer.groupEnd(sura, aya);
                int[] mushafPos = AyaIndexer.groupStart(sura, aya);
                this.aya = mushafPos[1];
                this.sura = mushafPos[0];
                mappedSura = audioPlayerPos[0];
                mappedAya = audioPlayerPos[1];
            } else {
                this.aya = aya;
                this.sura = sura;
                mappedSura = -1;
                mappedAya = -1;
            }
            setState(0);
            showNotification();
            if (AudioPlayer.getInstance().isActive()) {
                stop();
                // startPlayback skips play's tab opening and navigation, and keeps the reader and
                // source ids already stored.
                startPlayback();
            }
        }
    }

    public void pause() {
        Log.d(TAG,"// pause ");
        AudioPlayer.getInstance().pause();
    }

    /**
     * Resumes from the position saved in Preferences, not from the sura and aya fields, and
     * re-reads the mode.
     */
    public void resume() {
        play(-1, -1);
    }

    /**
     * Mode 2 steps by AyaIndexer, all else by QuranRepository.nextAya. In mode 3 with a range,
     * stepping past the end either wraps to the range start or stops and calls resetHifd.
     */
    public void playNext() {
        Log.d(TAG,">>>>>>>> playNext ");
        int[] next = null;
        if (mode == 2) {
            next = AyaIndexer.nextAya(sura, aya);
        } else if (mode == 3) {
            if (rangeStartSura != -1) {
                repeatCount = 0;
                next = QuranRepository.getInstance().nextAya(sura, aya);
                // end is the position after the range's last aya, so the match happens once the
                // last aya has finished.
                int[] end = QuranRepository.getInstance().nextAya(rangeEndSura, rangeEndAya);
                if (end[0] == next[0] && end[1] == next[1]) {
                    // Example: with getHifdPartRepeat 2 and group repetition on, the range plays
                    // three times, wrapping at skipCount 0 and 1 and stopping at 2.
                    if (skipCount < Preferences.getInstance().getHifdPartRepeat() &&
                            Preferences.getInstance().isGroupRepetition()) {
                        skipCount++;
                        next = new int[]{rangeStartSura, rangeStartAya};
                    } else {
                        stop();
                        MainScreen.getInstance().resetHifd();
                        return;
                    }
                }
            }
        }
        if (next == null) {
            next = QuranRepository.getInstance().nextAya(sura, aya);
        }
        stop();
        play(next[0], next[1]);
    }

    public void playNextRange() {
        Log.d(TAG,"// playNextLong ");
        stop();
        if (mode == 3 && rangeStartSura != -1) {
            repeatCount = 0;
            play(rangeEndSura, rangeEndAya);
        } else {
            // Outside a mode 3 range, plays what QuranRepository.nextAya gives after aya 999 of
            // the current sura in Preferences.
            int[] next = QuranRepository.getInstance().nextAya(Preferences.getInstance().getCurrentSura(), 999);
            play(next[0], next[1]);
        }
    }

    /**
     * Steps back from the Preferences position, except mode 2, which steps back from the fields by
     * AyaIndexer. In mode 3, a previous aya before the range start gives a negative count and
     * returns without stopping.
     */
    public void playPrev() {
        Log.d(TAG,"// playPrev ");
        int[] prevAya = null;
        repeatCount = 0;
        if (mode == 2) {
            prevAya = AyaIndexer.previousAya(sura, aya);
        } else if (mode == 3) {
            prevAya = QuranRepository.getInstance().previousAya(Preferences.getInstance().getCurrentSura(), Preferences.getInstance().getCurrentAya());
            int rem = QuranRepository.getInstance().countStepsBetween(rangeStartSura, rangeStartAya, prevAya[0], prevAya[1]);
            if (rem < 0) return;
        }
        if (prevAya == null) {
            prevAya = QuranRepository.getInstance().previousAya(Preferences.getInstance().getCurrentSura(), Preferences.getInstance().getCurrentAya());
        }
        stop();
        play(prevAya[0], prevAya[1]);
    }

    /**
     * In mode 3 with a range it goes to the range start; otherwise to aya 1 of the current sura,
     * or, when already on aya 1, of the sura previousAya reports.
     */
    public void playPrevRange(){
        Log.d(TAG,"// playPrevLong ");
        stop();
        if ((mode == 3 && rangeStartSura != -1)) {
            repeatCount = 0;
            play(rangeStartSura, rangeStartAya);
        } else {
            int sura = Preferences.getInstance().getCurrentSura();
            int aya = Preferences.getInstance().getCurrentAya();
            if (aya == 1) {
                sura = QuranRepository.getInstance().previousAya(sura, 1)[0];
            }
            play(sura, 1);
        }
    }

    public void showNotification() {
        // Sura 0, as left by reset, shows nothing; the name is the fontIndex column of the mode's
        // table.
        if (this.sura == 0) return;
        String reciter = "";
        if (mode == 0) {
            reciter = QuranConfig.qiraatList[Preferences.getInstance().getTilawaReciter()][QuranConfig.fontIndex];
        } else if (mode == 3) {
            reciter = QuranConfig.qiraatList[Preferences.getInstance().getHifdReciter()][QuranConfig.fontIndex];
        } else if (mode == 1) {
            reciter = QuranConfig.audioTranslationMap.get(Preferences.getInstance().getTarjamaAudioId())[QuranConfig.fontIndex];
        } else if (mode == 2) {
            reciter = QuranConfig.audioTafasirMap.get(Preferences.getInstance().getTafsirAudioId())[QuranConfig.fontIndex];
        }
        MainScreen.getInstance().showAyaInfo(reciter, sura, aya);
    }

    /**
     * Replays the stored position with the stored mode and sources, without re-reading Preferences
     * as play does.
     */
    public void restart() {
        Log.d(TAG,"// replay ");
        stop();
        startPlayback();
    }

    public void reset() {
        stop();
        aya = 0;
        sura = 0;
        mappedAya = -1;
        mappedSura = -1;
    }
    public boolean stop() {
        Log.d(TAG,"// stop ");
        return AudioPlayer.getInstance().stop();
    }
    private final static String TAG = "ANAATLOU_pl";
    private static AudioPlayer2 instance;
}
