/*
 * Singleton player that keeps a pool of four MediaPlayers, each remembering the URL it was loaded
 * with and whether preparation finished, so recently loaded audio can be replayed without
 * reloading. loadAudio picks a slot by URL, prepares it asynchronously and reports through the
 * AudioPlayerListener, while PreparedListener, ErrorListener and CompletionListener update the
 * slot and the active flag. play(url) starts a slot only once it is ready, makes it current and
 * posts ProgressUpdater on the handler. The listener must be set before loadAudio, pause or stop,
 * which call it unguarded.
 */
package app.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;

import app.menu.AudioPlayerHolder;

import java.util.ArrayList;
import java.util.List;

import org.ralvovia.mashafui.MainScreen;

public class AudioPlayer
{
	private boolean paused = false;
	
	AudioPlayerListener listener;

	PooledMediaPlayer current;

	boolean wasPlaying = false;
	boolean active = false;

	/**
	 * Bound to the looper of the thread that first calls getInstance, so that thread must have
	 * one.
	 */
	Handler handler = new Handler();

	private static AudioPlayer instance;

	/**
	 * readyUrl is empty for a free slot. ready turns true only in PreparedListener and false on a
	 * new load or an error.
	 */
	class PooledMediaPlayer extends MediaPlayer {

		public String readyUrl = "";
		public int slot = -1;
		public boolean ready = false;
	}

	private List<PooledMediaPlayer> players;

	private AudioPlayer()
	{
		Log.d("ANAATLOU_player", "AudioPlayer Constructor");
		players = new ArrayList<PooledMediaPlayer>(4);

		for (int i = 0; i < 4; i++) {
			players.add(new PooledMediaPlayer());
		}
	}

	public static AudioPlayer getInstance()
	{
		if (instance == null)
			instance = new AudioPlayer();
		return instance;
	}

	/**
	 * Keeps the list ordered by recent use. A slot already holding url moves to the front;
	 * otherwise an empty front slot is reused, or else findFreeSlot chooses one. With slots [A, B,
	 * C, D] and a request for C, the list becomes [C, A, B, D].
	 */
	private PooledMediaPlayer findPlayerFor(String url) {
		for (PooledMediaPlayer mp : players) {
			Log.d("ANAATLOU_player","3 ### mp.readyUrl = " + mp.readyUrl);

			if (mp.readyUrl.equalsIgnoreCase(url)) {
				// Move the matching player to be first
				players.add(0, players.remove(players.indexOf(mp)));
				return mp;
			}
		}
		Log.d("ANAATLOU_player","3 */*/*/*/*/*/*/ " + players.get(0).readyUrl);
		if(players.get(0).readyUrl.equalsIgnoreCase("")) {
			Log.d("ANAATLOU_player","3 */*/*/*/*/*/*/ RETURNING ");
			return players.get(0);
		}
		return findFreeSlot();
	}

	private void logPlayers(String url) {
		Log.d("ANAATLOU_player","---------- ### url = " + url);
		for (PooledMediaPlayer mp : players) {
			Log.d("ANAATLOU_player","---------- ### mp = " + mp.readyUrl);
		}
	}

	/**
	 * Takes the first empty slot and moves it to the front. When none is empty, the last slot, the
	 * one least recently brought forward, is moved to the front and reused: from [A, B, C, D] all
	 * loaded, D is returned and the list becomes [D, A, B, C].
	 */
	private PooledMediaPlayer findFreeSlot() {
		for (PooledMediaPlayer mp : players) {

			Log.d("ANAATLOU_player","9 ### mp.readyUrl = " + mp.readyUrl);
			if (mp.readyUrl.equalsIgnoreCase("")) {
				players.add(0, players.remove(players.indexOf(mp)));
				return mp;
			}
		}
		Log.d("ANAATLOU_player","9 ### NO UNUSED SLOT, returning the last ");
		players.add(0, players.remove(players.size()-1));
		return players.get(0);
	}

	public void seekTo(int val) {
		current.seekTo(val);
	}

	public interface AudioPlayerListener {
		void onStopped();

		void onPlay(String url);

		void onError(String url, String message);

		void onPause();

		void onLoading(String url);

		void onStarted();

		void onReset();
	}

	public void setListener(AudioPlayerListener listener) {
		this.listener = listener;
	}

	/**
	 * Never sets current and never starts audio. A ready slot is reported with onPlay; a slot
	 * still preparing is reported with onLoading only when it is current; a new URL resets the
	 * slot and prepares it from scratch.
	 */
	void loadAudio(String url) {
		Log.d("ANAATLOU_player", "1 ### loadAudio >> url = " + url);
		logPlayers(url);

		PooledMediaPlayer current_player = findPlayerFor(url);

		Log.d("ANAATLOU_player", "1 ### loadAudio >> current_player = number=" + current_player.slot + " > readyUrl=" + current_player.readyUrl + " > isReady=" + current_player.ready);

		if(current_player.readyUrl.equalsIgnoreCase(url)) {
			if (current_player.ready) {
				// Means just resume
				Log.d("ANAATLOU_player","1 ### playAudio available and ready >> start/resume");
				listener.onPlay(url);
			} else {
				Log.d("ANAATLOU_player","1 ### playAudio available but not ready");
				if (current_player == current)
				{
					Log.d("ANAATLOU_player","1 ### loading");
					listener.onLoading(url);
				}
			}
		}else {
			Log.d("ANAATLOU_player","2 ### playAudio >> onLoading");
			// The URL is recorded before preparing, so a repeated request finds this slot and
			// waits instead of loading it twice.
			current_player.readyUrl = url;
			current_player.ready = false;
			listener.onLoading(url);

			try {
				current_player.reset();
				current_player.setDataSource(url);


				current_player.setAudioStreamType(AudioManager.STREAM_MUSIC);
				current_player.prepareAsync();
				current_player.setOnPreparedListener(new PreparedListener(AudioPlayer.this));
				current_player.setOnErrorListener(new ErrorListener(AudioPlayer.this, url));
				current_player.setOnCompletionListener(new CompletionListener(AudioPlayer.this));

			} catch (Exception e) {
				Log.d("ANAATLOU_player", "2 ### ERROR = " + e.getMessage());
				// Clearing readyUrl returns the slot to the free state that findFreeSlot looks
				// for.
				current_player.readyUrl = "";

				AudioPlayer.this.active = false;
				AudioPlayer.this.listener.onError(url,"loadAudio: catch: " + e.getMessage());
				e.printStackTrace();
			}
		}

	}

    public void loadAudioAndPlay(String url) {
		Log.d("ANAATLOU_player","1 ### loadAudioAndPlay >> url = " + url);
		paused = false;
		active = true;

        loadAudio(url);
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Starts only a slot already prepared for url; otherwise it only makes the chosen slot current
     * and plays nothing.
     */
    public void play(String url) {
		Log.d("ANAATLOU_player","- ### AudioPlayer play url " + url);
		logPlayers(url);
		paused = false;
		wasPlaying = false;
		active = true;

		current = findPlayerFor(url);

		if (current != null && current.readyUrl.equalsIgnoreCase(url) && current.ready) {
			// Means just resume
			Log.d("ANAATLOU_player","- ### AudioPlayer Resume/Replay");
			AudioPlayerHolder.getInstance().stopCue();
			current.start();
			MainScreen.getInstance().setTotalTime(current.getDuration());
			// Removing before posting keeps a single progress loop running when play is called
			// repeatedly.
			handler.removeCallbacks(progressTask);
			handler.post(progressTask);
			listener.onStarted();
		}else {
			Log.d("ANAATLOU_player","- ### AudioPlayer Else");
		}
	}

	private Runnable progressTask = new ProgressUpdater(this);

	public boolean isPaused() {
		return paused;
	}

	public boolean isPlaying() {
		return current != null && current.isPlaying();
	}

	/**
	 * Always reports onPause and marks the player inactive. wasPlaying is set only when a playing
	 * player is paused here, and play and stop clear it.
	 */
	public boolean pause() {
		Log.d("ANAATLOU_player","- ### AudioPlayer pause");
		listener.onPause();
		paused = true;
		active = false;
		if (current != null && current.isPlaying()) {
			Log.d("ANAATLOU_player","- ### AudioPlayer pause in");
			wasPlaying = true;
			current.pause();
		}

		return wasPlaying;
	}

	/**
	 * Pauses only if the player was active, then rewinds to 0 while keeping the slot prepared;
	 * returns the earlier active state.
	 */
	public boolean stop() {
		Log.d("ANAATLOU_player","- ### AudioPlayer stop");
		boolean wasActive = isActive();
		listener.onReset();
		wasPlaying = false;
		paused = true;
		active = false;
		if (current != null) {
			Log.d("ANAATLOU_player","- ### AudioPlayer pause in");
			if (wasActive)
				current.pause();
			current.seekTo(0);
		}

		return wasActive;
	}
}
