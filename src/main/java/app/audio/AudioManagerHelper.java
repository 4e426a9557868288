package app.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import app.cache.QuranRepository;
import app.config.Preferences;
import app.download.DownloadManager;

/**
 * Recitation player of the voice screens. Two TrackPlayers take turns: one plays the current aya
 * while the other prepares the next, so the ayat follow without a gap. Files come through
 * DownloadManager (SourceListener), and events go to the listener given to requestAudio.
 */
public class AudioManagerHelper {

    /** A MediaPlayer that knows which aya it holds; -1 once it holds none. */
    static class TrackPlayer extends MediaPlayer {
        int sura = -1;
        int aya = -1;
    }

    private static AudioManagerHelper instance;

    public static AudioManagerHelper getInstance() {
        if (instance == null)
            instance = new AudioManagerHelper();
        return instance;
    }

    Context context;
    TrackPlayer playerA, playerB;
    TrackPlayer activePlayer;
    AudioController.PlaybackListener listener;
    int readerId;
    int currentSura, currentAya;
    boolean skipErrorNotify, ignoreNextReady, isRepeating, pauseOnRepeat;
    int repeatCount;
    // true from a request until stop, pause or release
    private boolean active;

    public void init(Context context) {
        this.context = context;
        playerA = newTrackPlayer();
        playerB = newTrackPlayer();
    }

    private TrackPlayer newTrackPlayer() {
        TrackPlayer p = new TrackPlayer();
        p.setAudioStreamType(AudioManager.STREAM_MUSIC);
        p.setOnCompletionListener(new CompletionListener2(this));
        return p;
    }

    /** Plays the stored current aya with the tilawa reciter; events go to listener. */
    public void requestAudio(AudioController.PlaybackListener listener) {
        this.listener = listener;
        int reciter = Preferences.getInstance().getTilawaReciter();
        if (reciter != readerId) {
            playerA.sura = playerA.aya = -1;
            playerB.sura = playerB.aya = -1;
        }
        readerId = reciter;
        ignoreNextReady = skipErrorNotify = isRepeating = false;
        repeatCount = 0;
        playAya(Preferences.getInstance().getCurrentSura(), Preferences.getInstance().getCurrentAya());
    }

    /** Makes sura:aya current: plays it at once if a player holds it ready, otherwise loads it. */
    public void playAya(int sura, int aya) {
        currentSura = sura;
        currentAya = aya;
        active = true;
        isRepeating = false;
        repeatCount = 0;
        if (activePlayer != null && activePlayer.isPlaying())
            activePlayer.pause();
        TrackPlayer ready = holder(sura, aya);
        if (ready != null) {
            ready.seekTo(0);
            notifyReady(sura, aya);
        } else {
            load(activePlayer == playerA ? playerB : playerA, sura, aya, true);
        }
    }

    private TrackPlayer holder(int sura, int aya) {
        if (playerA.sura == sura && playerA.aya == aya)
            return playerA;
        if (playerB.sura == sura && playerB.aya == aya)
            return playerB;
        return null;
    }

    /** Asks for the file of sura:aya and prepares it on target; SourceListener takes over. */
    void load(TrackPlayer target, int sura, int aya, boolean playWhenReady) {
        target.reset();
        target.sura = target.aya = -1;
        DownloadManager.getInstance().downloadMedia(readerId, sura, aya,
                new SourceListener(this, sura, aya, target, playWhenReady), true);
    }

    /**
     * A load that asked to play has prepared. It starts if it is still the current aya, and the
     * next aya is then prepared on the other player.
     */
    void notifyReady(int sura, int aya) {
        TrackPlayer ready = holder(sura, aya);
        if (!active || sura != currentSura || aya != currentAya || ready == null)
            return;
        activePlayer = ready;
        ready.setOnErrorListener(new PlayerErrorListener(this));
        ready.start();
        if (listener != null)
            listener.onSuccess();
        int[] next = nextAya();
        TrackPlayer other = ready == playerA ? playerB : playerA;
        if (other.sura != next[0] || other.aya != next[1])
            load(other, next[0], next[1], false);
    }

    /** True while one of the players is playing. */
    boolean hasActivePlayer() {
        return playerA.isPlaying() || playerB.isPlaying();
    }

    int[] nextAya() {
        return QuranRepository.getInstance().nextAya(currentSura, currentAya);
    }

    public boolean isPlaying() {
        return activePlayer != null && activePlayer.isPlaying();
    }

    public boolean isActive() {
        return active;
    }

    public void pause() {
        active = false;
        if (isPlaying())
            activePlayer.pause();
    }

    /** Like pause, and the aya starts again from its beginning on resume. */
    public void stop() {
        pause();
        if (activePlayer != null && activePlayer.sura != -1)
            activePlayer.seekTo(0);
    }

    /** Goes on with the current aya where it stopped, or loads it again. */
    public void resume() {
        if (activePlayer != null && activePlayer.sura == currentSura && activePlayer.aya == currentAya) {
            active = true;
            activePlayer.start();
            if (listener != null)
                listener.onSuccess();
        } else {
            playAya(currentSura, currentAya);
        }
    }

    /** Back to the beginning of the current aya, its repeats counted anew. */
    public void restart() {
        isRepeating = false;
        repeatCount = 0;
        if (activePlayer != null && activePlayer.sura != -1)
            activePlayer.seekTo(0);
    }

    public void skipForward() {
        startFromStored();
        int[] next = nextAya();
        playAya(next[0], next[1]);
    }

    public void skipBackward() {
        startFromStored();
        int[] prev = QuranRepository.getInstance().previousAya(currentSura, currentAya);
        playAya(prev[0], prev[1]);
    }

    /** Before the first aya is played nothing is current: steps start from the stored current aya and reciter, as requestAudio does. */
    private void startFromStored() {
        if (currentSura == 0) {
            readerId = Preferences.getInstance().getTilawaReciter();
            currentSura = Preferences.getInstance().getCurrentSura();
            currentAya = Preferences.getInstance().getCurrentAya();
        }
    }

    public void seekBy(int ms) {
        if (activePlayer != null)
            activePlayer.seekTo(activePlayer.getCurrentPosition() + ms);
    }

    public void seekTo(int ms) {
        if (activePlayer != null)
            activePlayer.seekTo(ms);
    }

    public int getDuration() {
        return activePlayer == null || activePlayer.sura == -1 ? 0 : activePlayer.getDuration();
    }

    public int getPosition() {
        return activePlayer == null || activePlayer.sura == -1 ? 0 : activePlayer.getCurrentPosition();
    }

    /**
     * Ends the session: both players are emptied, the listener is dropped, and a download still
     * running is ignored when it arrives.
     */
    public void release() {
        active = false;
        listener = null;
        ignoreNextReady = skipErrorNotify = true;
        for (TrackPlayer p : new TrackPlayer[]{playerA, playerB}) {
            p.reset();
            p.sura = p.aya = -1;
        }
        activePlayer = null;
    }
}
