/*
 * Plays recitation audio through one Android MediaPlayer in two modes. Verse mode, set by
 * playVerse, asks DownloadManager for the verse file and lets MediaDownloadListener load it,
 * prepare it and start it through play(), which routes to playInternal; at each end, playNext
 * moves on verse by verse. Record mode, set by playRecord, streams a given URL directly in play().
 * Both modes share resumePending, which marks a prepared or paused player that can start without
 * reloading, and stopped, which keeps a late preparation from starting audio the user halted.
 */
package app.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import app.config.Preferences;
import app.download.DownloadManager;
import app.support.AyaIndexer;

import java.io.IOException;

import org.ralvovia.mashafui.MainScreen;

public class AudioController
{
	/**
	 * Last URL requested, compared case-insensitively; a change clears resumePending so the next
	 * play() builds a new player instead of resuming the old one.
	 */
	private String audioUrl = "";

	MediaPlayer player;
	Context context;

	/**
	 * True while verses are played through DownloadManager; it selects playInternal in play() and
	 * verse stepping in playNext and playPrevious.
	 */
	boolean rangeMode = false;
	/**
	 * Current verse, -1 until playVerse sets it. Download callbacks compare against these to drop
	 * results for verses that are no longer current.
	 */
	int sura = -1;
	int aya = -1;

	public interface PlaybackListener
	{
		public void onSuccess();

		public void onComplete();

		public void onEnd(int duration);

		public void onLoading();

		public void onError();

		public void onAboutToPlay(int sura, int aya);
	}

	PlaybackListener listener;

	public AudioController(Context context)
	{
		this.context = context;
	}

	/**
	 * True once the player holds prepared audio that start() can play. It is set when preparation
	 * finishes or when pause() halts a playing player, and cleared once start() takes effect or by
	 * stop().
	 */
	boolean resumePending = false;
	/**
	 * Set by pause() and stop() so that MediaDownloadListener does not auto-start a player whose
	 * preparation finishes afterwards; cleared whenever a new load or step begins.
	 */
	boolean stopped = false;

	/**
	 * Verse-mode body of play(). It either resumes the prepared player, or discards it and
	 * requests the current verse from DownloadManager, leaving setDataSource and prepareAsync to
	 * MediaDownloadListener. It returns true in both cases; failures arrive later through the
	 * listener.
	 */
	private boolean playInternal()
	{
		Log.d("VIFEED", ">>>>>>>>>>>in try");

		// The requested URL is already prepared
		if (player != null && resumePending)
		{
			Log.d("VIFEED", ">>>>>>>>>>>start");
			player.start();
			Log.d("MGEST", ">>>>>>>>>>>start");

			// onSuccess and the clearing of resumePending happen only if start() actually took
			// effect, so a start that did not take leaves the player resumable.
			if (player.isPlaying())
			{
				Log.d("VIFEED", ">>>>>>>>>>>isPlaying");
				Log.d("MGEST", ">>>>>>>>>>>isPlaying");
				if (listener != null)
					listener.onSuccess();

				resumePending = false;
			}
		}

		else
		{
			stopped = false;
			Log.d("VIFEED", ">>>>>>>>>>>else");
			if (player != null)
			{
				Log.d("VIFEED", ">>>>>>>>>>>reset");
				if (player.isPlaying())
					player.stop();
				player.reset();
				player.release();
			}

			// The fresh player stays empty until the download callback supplies a data source; its
			// non-null value is what MediaDownloadListener checks before loading.
			player = new MediaPlayer();
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);

			DownloadManager.getInstance().downloadMedia(99, sura, aya,
					new MediaDownloadListener(this), true);
		}

		return true;
	}

	public int getCurrentPosition()
	{
		if (player == null)
			return -1;

		return player.getCurrentPosition();
	}

		/**
		 * Relative seek in milliseconds; a negative interval moves back.
		 */
		public void seekBy(int interval)
		{
			if (player == null)
				return ;

			player.seekTo(player.getCurrentPosition()+interval);
		}

	/**
	 * Verse-mode entry. When the map controller is present, the stored verse moves to the start of
	 * its group, and the group's end is shared with AudioPlayer2 and highlighted. The download is
	 * therefore requested for the group start, not necessarily for the verse passed in.
	 */
	public void playVerse(final int sura, final int aya)
	{
		rangeMode = true;

		this.sura = sura;
		this.aya = aya;

		// Used only in the comparison with audioUrl that decides whether resumePending must be
		// cleared; the verse audio itself is fetched by DownloadManager.
		String future_url = "https://archive.org/download/Tafseer_Al-Saadi_mp3/"
				+ AyaIndexer.audioFile(sura, aya);

		if (!audioUrl.equalsIgnoreCase(future_url))
		{
			audioUrl = future_url;
			resumePending = false;
		}

		if (Preferences.getInstance().getBoolean("prefTilawaFollow", true))
			MainScreen.getInstance().requestGoToAya(this.sura, this.aya,true,false,true,false);

		if (MainScreen.getInstance().mashafMapController != null)
		{
			int[] map = AyaIndexer.groupEnd(this.sura, this.aya);

			int[] src = AyaIndexer.groupStart(this.sura, this.aya);

			this.sura = src[0];
			this.aya = src[1];

			AudioPlayer2.getInstance().sura = this.sura;
			AudioPlayer2.getInstance().aya = this.aya;

			AudioPlayer2.getInstance().mappedSura = map[0];
			AudioPlayer2.getInstance().mappedAya = map[1];

			MainScreen.getInstance().mashafMapController.highlightRange(this.sura,
					this.aya, map[0], map[1]);
		}

		play();

	}

	/**
	 * playVerse sets range mode back to true, so the verse still takes the download path; only the
	 * listener assignment differs from a direct playVerse call.
	 */
	public void playVerseWithListener(final int _sura, final int _aya,
			PlaybackListener listener)
	{
		rangeMode = false;

		this.listener = listener;
		playVerse(_sura, _aya);
	}

	/**
	 * Record-mode entry. The same URL, ignoring case, resumes a prepared or paused player; a
	 * different URL rebuilds it.
	 */
	public void playRecord(String url)
	{
		rangeMode = false;

		Log.d("VIFEED", "playRecord>" + url);
		if (!audioUrl.equalsIgnoreCase(url))
		{
			audioUrl = url;
			resumePending = false;
		}
		stopped = false;

		Log.d("VIFEED", "@&@&@& playRecord before PLAY ");

		play();
	}

	public void playRecordWithListener(String url, PlaybackListener listener)
	{
		rangeMode = false;

		this.listener = listener;
		playRecord(url);
	}

	public int getDuration()
	{
		if (player == null)
			return -1;

		return player.getDuration();
	}

	/**
	 * Multiplies before dividing so integer math keeps precision: a duration of 200000 ms at 25
	 * percent gives 200000*25/100 = 50000 ms.
	 */
	public void seekToPercent(int percent)
	{
		if (player == null)
			return;

		int tmp = player.getDuration() * percent / 100;
		
		Log.d("MGEST", "---------------------------------");
		Log.d("MGEST", "tmp=" + tmp + " > d" + player.getDuration()
				+ "*p" + percent + "/100");

		player.seekTo(tmp);

	}

	public boolean isResumePending()
	{
		return resumePending;
	}

	public boolean isPlaying()
	{
		return (player != null && player.isPlaying());
	}

	/**
	 * Sets stopped even when nothing is playing. resumePending becomes true only if a playing
	 * player was actually paused, and the return value reports that.
	 */
	public boolean pause()
	{
		Log.d("VIFEED", "?????? pause");

		stopped = true;
		if (player != null && player.isPlaying())
		{
			resumePending = true;
			player.pause();

			return true;
		}

		return false;
	}

	/**
	 * Record mode: with resumePending set, the prepared player is started. Otherwise the old
	 * player is released and a new one is given audioUrl and prepared asynchronously; onPrepared
	 * then re-enters play() with resumePending set, so the first branch starts it.
	 */
	public boolean play()
	{
		Log.d("VIFEED", "@&@&@& play before PLAY ");

		if (rangeMode)
			playInternal();
		else
		{

			try
			{
				Log.d("VIFEED", ">>>>>>>>>>>in try");

				// The requested URL is already prepared
				if (player != null && resumePending)
				{
					Log.d("VIFEED", ">>>>>>>>>>>start");
					player.start();
					Log.d("MGEST", ">>>>>>>>>>>start");

					if (player.isPlaying())
					{
						Log.d("VIFEED", ">>>>>>>>>>>isPlaying");
						Log.d("MGEST", ">>>>>>>>>>>isPlaying");
						if (listener != null)
							listener.onSuccess();

						resumePending = false;
					}
				}

				else
				{
					Log.d("VIFEED", ">>>>>>>>>>>else");
					if (player != null)
					{
						Log.d("VIFEED", ">>>>>>>>>>>reset");
						if (player.isPlaying())
							player.stop();
						player.reset();
						player.release();
					}

					player = new MediaPlayer();

					player.setDataSource(context, Uri.parse(audioUrl));

					stopped = false;
					player.prepareAsync();

					player.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
					{

						@Override
						public void onPrepared(MediaPlayer mp)
						{
							// Setting resumePending before the recursive play() call makes that
							// call start this player rather than build another one.
							resumePending = true;
							listener.onEnd(100);
							play();
						}
					});

					player.setOnErrorListener(new MediaPlayer.OnErrorListener()
					{

						@Override
						public boolean onError(MediaPlayer mp, int what, int extra)
						{
							// The failed player is released and dropped, so the next play()
							// creates a fresh one.
							mp.release();
							player = null;
							listener.onError();

							return true;
						}
					});

					player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
					{
						@Override
						public void onCompletion(MediaPlayer mp)
						{
							if (listener != null)
								listener.onComplete();
						}
					});
					player.setLooping(false);
				}

			} // end try
			catch (IOException e)
			{
				// Only setDataSource throws here; the listener gets onError and play() returns
				// false.
				Log.d("VIFEED", ">>>>>>>>>>>catch");
				e.printStackTrace();
				if (listener != null)
					listener.onError();
				return false;
			}

		}

		return true;
	}

	/**
	 * Tears down the current player and reports onComplete to the listener. Only range mode moves
	 * on to another verse.
	 */
	public void playNext()
	{
		stopped = false;
		if (player != null)
		{
			player.stop();
			player.reset();
			player.release();
		}
		player = null;
		if (listener != null)
			listener.onComplete();

		if (rangeMode)
		{
			int[] current = AyaIndexer.nextAya(sura, aya);
			playVerse(current[0], current[1]);
		}
	}

	public void playPrevious()
	{
		stopped = false;
		if (player != null)
		{
			player.stop();
			player.reset();
			player.release();
		}
		player = null;
		if (listener != null)
			listener.onComplete();

		// Steps back from the stored verse, which after a grouped playVerse is the group start.
		if (rangeMode)
		{
			int[] current = AyaIndexer.previousAya(sura, aya);
			playVerse(current[0], current[1]);
		}
	}

	/**
	 * Restarts from the beginning when a player exists that is either prepared and paused or not
	 * stopped; otherwise it loads anew through play().
	 */
	public void replay()
	{
		if (player != null && (resumePending || !stopped))
		{
			player.seekTo(0);
			if (!player.isPlaying()) player.start();
		}
		else
		{
			Log.d("VIFEED", "@&@&@& replay before PLAY ");
			play();
		}
	}

	/**
	 * Jumps back 5000 ms, acting only while audio is playing.
	 */
	public void rewind()
	{
		if (player != null && player.isPlaying())
			player.seekTo(player.getCurrentPosition() - 5000);
	}

	public void fastForward()
	{
		if (player != null && player.isPlaying())
			player.seekTo(player.getCurrentPosition() + 5000);
	}

	/**
	 * Stopping keeps the player and audioUrl and clears only resumePending, so the next play()
	 * reloads rather than resumes. audioUrl is cleared only when there is no player at all.
	 */
	public boolean stop()
	{
		Log.d("VIFEED", "?????? stop");
		stopped = true;
		if (player != null)
		{
			resumePending = false;
			player.stop();

			return true;
		}

		audioUrl = "";

		return false;
	}


	/**
	 * Receives the verse file asked for in playInternal (local path or remote url). Only the
	 * verse still current is loaded: it is prepared, then play() starts it and reports onSuccess.
	 * At its end the next verse follows.
	 */
	static class MediaDownloadListener implements DownloadManager.DownloadListener
	{
		final AudioController owner;

		MediaDownloadListener(AudioController owner)
		{
			this.owner = owner;
		}

		@Override
		public void onSuccess(String file, int reciterId, int chapter, int verse)
		{
			// Drops results that arrive after an error released the player or after the current
			// verse changed, so a slow download cannot load a stale verse.
			if (owner.player == null || owner.sura != chapter || owner.aya != verse)
				return;
			try
			{
				owner.player.setDataSource(owner.context, Uri.parse(file));
				owner.player.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
				{
					@Override
					public void onPrepared(MediaPlayer mp)
					{
						owner.resumePending = true;
						// owner.play() runs in verse mode, where it reaches playInternal's resume
						// branch and starts the player.
						if (!owner.stopped)
							owner.play();
					}
				});
				owner.player.setOnErrorListener(new MediaPlayer.OnErrorListener()
				{
					@Override
					public boolean onError(MediaPlayer mp, int what, int extra)
					{
						mp.release();
						owner.player = null;
						if (owner.listener != null)
							owner.listener.onError();
						return true;
					}
				});
				owner.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
				{
					@Override
					public void onCompletion(MediaPlayer mp)
					{
						owner.playNext();
					}
				});
				// Preparation begins only after all three callbacks are attached.
				owner.player.prepareAsync();
			}
			catch (IOException e)
			{
				e.printStackTrace();
				// A failed setDataSource is reported like a download error, including its
				// current-verse check.
				onError(file, reciterId, chapter, verse);
			}
		}

		@Override
		public void onProgress(String file, int reciterId, int chapter, int verse)
		{
			if (owner.listener != null && owner.sura == chapter && owner.aya == verse)
				owner.listener.onLoading();
		}

		@Override
		public void onError(String file, int reciterId, int chapter, int verse)
		{
			if (owner.sura != chapter || owner.aya != verse)
				return;
			if (owner.listener != null)
				owner.listener.onError();
		}
	}

}
