/*
 * Reacts to playback controller events for the player screen and keeps loading, error, halt and
 * notify flags in the shared state reached through prepare.state. onLoading, onSuccess and onError
 * set the status title and the cue sounds. onEnd inserts a silent pause between ayat in hifd mode.
 * onAboutToPlay checks each aya that is about to play against the end of the hifd or revision
 * range or the daily reading stop, and the halted flag set at a range end makes later onError
 * calls return at once.
 */
package app.menu;

import android.util.Log;

import app.audio.AudioController;
import app.audio.AudioManagerHelper;
import app.cache.QuranRepository;
import app.config.Preferences;
import org.ralvovia.mashafui.MainScreen;
import org.ralvovia.noortaiba.R;

/**
 * Playback listener hooking into AudioController events.
 *
 * <p>Farsi: شنونده پخش که به رویدادهای کنترلر صوتی متصل می‌شود</p>
 */
class PlaybackListener implements AudioController.PlaybackListener
{
	final PlayerPrepareCallback prepare;

	PlaybackListener(PlayerPrepareCallback prepare)
	{
		this.prepare = prepare;
	}

	@Override
	public void onEnd(int bufferedMs)
	{
		Log.d("ANAATLOU", "@@@onEnd >>>>>>>>>>>> " + bufferedMs);
		// bufferedMs above 500 is rounded up to whole seconds, so 1200 ms gives 2. At 500 or less
		// it stays -1 and no pause is made.
		int secsToPlay = -1;
		if (bufferedMs > 500) {
			secsToPlay = (int)Math.ceil(bufferedMs / 1000.0);
		}
		// Only in hifd mode (recitePlayMode 1) with the aya-pause setting at 1 does the controller
		// stop and a silence of that length play. Otherwise playback skips straight to the next
		// track.
		if(prepare.state.screen.recitePlayMode == 1 && Preferences.getInstance().getHifdAyatPause() == 1 && secsToPlay > 0)
		{
			AudioManagerHelper.getInstance().stop();
			Log.d("ANAATLOU", "@@@playSilent "+secsToPlay);
			QuranPlayerScreen.playing = true;
			prepare.state.screen.audioPlayer.playSilence(secsToPlay
				, new SilentEndAction(this));
		}
		else {
			Log.d("ANAATLOU", "@@@onComplete DIRECT ");
			AudioManagerHelper.getInstance().skipForward();
		}
	}

	@Override
	public void onComplete()
	{
		Log.d("ANAATLOU", "@@@onComplete");
	}

	@Override
	public void onLoading()
	{
		Log.d("ANAATLOU", "@@@onLoading");
		prepare.state.inLoading = true;
		prepare.state.hasError = false;
		prepare.state.screen.setTitleRes(R.string.player__preparing);
		// The loading cue starts only if the preparing phrase is not already playing. If it is,
		// currentTrack is cleared instead.
		if (!prepare.state.screen.audioPlayer
			.isTrackPlaying(prepare.state.screen.getResourceName(R.string.player__preparing)))
		{
			prepare.state.screen.audioPlayer.startLoadingCue();
		}
		else
		{
			prepare.state.screen.audioPlayer.currentTrack="";
		}
	}

	@Override
	public void onError()
	{
		// Once a range end has halted playback, errors no longer change the state or play sounds.
		if (prepare.state.halted) {
			return;
		}
		Log.d("ANAATLOU", "@@@onError");
		prepare.state.inLoading = false;
		prepare.state.hasError = true;
		prepare.state.screen.setTitleRes(R.string.player__connection_error);
		// A null callback makes the beep play alone. The connection-error phrase follows only when
		// it is not already playing, so it does not start twice.
		AudioPlayer.PlaybackCallback callback = null;
		if (!prepare.state.screen.audioPlayer.isTrackPlaying(prepare.state.screen
			.getResourceName(R.string.player__connection_error)))
		{
			callback = new ConnectionErrorCallback2(this);
		}
		prepare.state.screen.audioPlayer.playErrorBeep(callback);
	}

	@Override
	public void onAboutToPlay(int suraIndex, int ayaIndex)
	{
		Log.d("ANAATLOU", "@@@onAboutToPlay "+suraIndex+" > "+ayaIndex);
		// notify starts false for each aya. A branch that handles the aya itself sets it true,
		// which skips the stop at the end of this method.
		prepare.state.notify = false;
		if (prepare.state.screen.currentMenu == prepare.state.screen.playMenu)
		{
			if (prepare.state.screen.recitePlayMode == 1)//is_hifd_mode
			{
				Log.d("ANAATLOU", "@@@is_hifd_mode "+prepare.state.pendingIndex+" < "+Preferences.getInstance().getHifdPartRepeat());
				// nextAya is the sura and aya reached by advancing range steps from the hifd
				// start. Reaching it while it plays marks the end of a pass.
				int[] nextAya = QuranRepository.getInstance().advanceSteps(Preferences.getInstance().getHifdStartSura(),
					Preferences.getInstance().getHifdStartAya()
					, Preferences.getInstance().getHifdRange());
				// The session ends at the end of the range once it has been repeated as often as the
				// setting says. For example, a repeat of 3 ends at the end of the fourth pass.
				if (nextAya[0] == suraIndex && nextAya[1] == ayaIndex && prepare.state.pendingIndex >= (Preferences.getInstance().getHifdPartRepeat()))
				{//END MODE
					// Ends the session: menus close, both players and the overlay stop, and the
					// end message plays with StopAction after it.
					Log.d("ANAATLOU", "@@@gotoHifd ");
					prepare.state.notify = true;
					prepare.state.halted = true;
					MainScreen.getInstance().closeMenus();
					prepare.state.screen.audioPlayer.stopAndSuppress();
					prepare.state.screen.overlay.stop();
					AudioManagerHelper.getInstance().stop();
					QuranPlayerScreen.playing = true;
					prepare.state.screen.setTitleRes2(R.string.hifd__menu);
					prepare.state.screen.setTitleRes(R.string.hifd__end);
					prepare.state.screen.audioPlayer.playNamed(prepare.state.screen
						.getResourceName(R.string.hifd__end)
						, new StopAction(this));
					return;
				}
				else
				{
					Log.d("ANAATLOU", "@@@in else "+nextAya[0]+"-"+nextAya[1]+" >> "+suraIndex+"-"+ayaIndex+" >>> "+Preferences.getInstance().getHifdStartSura()+"-"+ Preferences.getInstance().getHifdStartAya());

					// Reaching that aya with repeats still left counts one more pass. Playback
					// then restarts at the hifd start in both the page view and the audio.
					if (nextAya[0] == suraIndex && nextAya[1] == ayaIndex)
					{
						Log.d("ANAATLOU", "@@@inSIDEEEEEEEEEEEEEEEEEEEE------");
						prepare.state.pendingIndex++;
						AudioManagerHelper.getInstance().stop();
						MainScreen.getInstance()
							.requestGoToAya(Preferences.getInstance().getHifdStartSura()
								, Preferences.getInstance().getHifdStartAya(), true, false, true, false);
						AudioManagerHelper.getInstance().playAya(Preferences.getInstance().getHifdStartSura()
							, Preferences.getInstance().getHifdStartAya());
						prepare.state.screen.handler.postDelayed(prepare.state.screen.refreshAdsTask, 200);
					}
				}
			}
			else if (prepare.state.screen.recitePlayMode == 2) {//Revision
				// Same end check as hifd mode, but the range comes from selectedHifd and no repeat
				// count applies.
				int[] nextAya = QuranRepository.getInstance().advanceSteps(prepare.state.screen.selectedHifd.sura_start,
					prepare.state.screen.selectedHifd.aya_start
					, prepare.state.screen.selectedHifd.range);
				// Revision ends after one pass, at the end of the range.
				if (nextAya[0] == suraIndex && nextAya[1] == ayaIndex) {
					prepare.state.notify = true;
					prepare.state.halted = true;
					MainScreen.getInstance().closeMenus();
					prepare.state.screen.audioPlayer.stopAndSuppress();
					prepare.state.screen.overlay.stop();
					AudioManagerHelper.getInstance().stop();
					QuranPlayerScreen.playing = true;
					prepare.state.screen.setTitleRes2(R.string.revision__menu);
					prepare.state.screen.setTitleRes(R.string.revision__end);
					prepare.state.screen.audioPlayer.playNamed(prepare.state.screen
						.getResourceName(R.string.revision__end)
						, new StopAction(this));
					return;
				}
				else {
					Log.d("ANAATLOU", "@@@in else "+nextAya[0]+"-"+nextAya[1]+" >> "+suraIndex+"-"+ayaIndex+" >>> "+prepare.state.screen.selectedHifd.sura_start+"-"+ prepare.state.screen.selectedHifd.aya_start);

					if (nextAya[0] == suraIndex && nextAya[1] == ayaIndex)
					{
						Log.d("ANAATLOU", "@@@inSIDEEEEEEEEEEEEEEEEEEEE------");
						prepare.state.pendingIndex++;
						AudioManagerHelper.getInstance().stop();
						MainScreen.getInstance()
							.requestGoToAya(prepare.state.screen.selectedHifd.sura_start
								, prepare.state.screen.selectedHifd.aya_start, true, false, true, false);
						AudioManagerHelper.getInstance().playAya(prepare.state.screen.selectedHifd.sura_start
							, prepare.state.screen.selectedHifd.aya_start);
						prepare.state.screen.handler.postDelayed(prepare.state.screen.refreshAdsTask, 200);
					}
				}

			}
			else if (Preferences.getInstance().getTilawaMode() == 1)
			{//dailyMode
				// savedSura and savedAya hold the last daily stop, so an aya that just caused a
				// stop is not handled again.
				if (prepare.state.savedSura != suraIndex || prepare.state.savedAya != ayaIndex) {
					Preferences.getInstance().setDailySura(suraIndex);
					Preferences.getInstance().setDailyAya(ayaIndex);
					int[] juzInfo = QuranRepository.getInstance().getJuzInfo(suraIndex, ayaIndex);
					int[] stopInfo = QuranRepository.getInstance().getSuraAyaByJuz(juzInfo[0]
						, juzInfo[1], juzInfo[2]);
					Log.d("VIFEED", "Sura > "+suraIndex+", Aya > "+ayaIndex+" >>");
					Log.d("VIFEED", "juz0 > "+juzInfo[0]+", juz1 > "+juzInfo[1]+", juz2 > "+juzInfo[2]);
					Log.d("VIFEED", "Sura > "+stopInfo[0]+", Aya > "+stopInfo[1]+" <<");

					boolean is_daily_mode = false;
					boolean halfMark = false;
					boolean juzMark = false;
					// dailyAmount decides which juz positions may end the day. 0 allows any. 1
					// allows only juzInfo[2] of 1 or 5 (halfMark). 2 allows only juzInfo[2] of 1
					// with an odd juzInfo[1] (juzMark), so juzInfo[1] = 3 qualifies and 4 does
					// not.
					int dailyAmount = Preferences.getInstance().getDailyAmount();
					if (dailyAmount == 0)
					{
						is_daily_mode = true;
					}
					else if(dailyAmount == 1)
					{
						if (juzInfo[2] == 1 || juzInfo[2] == 5)
						{
							is_daily_mode = true;
							halfMark = true;
						}
					}
					else if (dailyAmount == 2)
					{
						if (juzInfo[2] == 1 && juzInfo[1] % 2 != 0)
						{
							is_daily_mode = true;
							juzMark = true;
						}
					}

					// The stop happens only when the playing aya equals the one getSuraAyaByJuz
					// gives for this juz info and the amount allows it.
					if (suraIndex == stopInfo[0] && ayaIndex == stopInfo[1] && (is_daily_mode))
					{
						prepare.state.savedAya = ayaIndex;
						prepare.state.savedSura = suraIndex;
						prepare.state.notify = true;
						Log.d("VIFEED", "@@@>>>inside MediaProvider pause");
						AudioManagerHelper.getInstance().pause();
						QuranPlayerScreen.playing = true;
						// ready chooses the announcement. When set, it is cleared and
						// DailyGoalCallback gets the mark flags and juzInfo. Otherwise the beep is
						// followed by ResumeAfterStopCallback.
						if (prepare.state.ready)
						{
							prepare.state.ready = false;
							prepare.state.screen.pausePlayback();
							prepare.state.screen.audioPlayer.playBeepMark(new DailyGoalCallback(this
								, juzMark, juzInfo, halfMark));
						}
						else
						{
							QuranPlayerScreen.playing = true;
							prepare.state.screen.pausePlayback();
							prepare.state.screen.audioPlayer.playBeepMark(new ResumeAfterStopCallback(this));
						}
					}
				}
			}
		}
		Log.d("ANAATLOU", "@@@>>>notify="+ prepare.state.notify +" > inLoading="+ prepare.state.inLoading);

		// When no branch took over the aya and nothing is loading, the screen's audio player is
		// stopped and the refresh task is posted after 200 ms.
		if (!prepare.state.notify  && (!prepare.state.inLoading))
		{
			Log.d("ANAATLOU", "@@@>>>inside stoptplayer");
			prepare.state.screen.audioPlayer.stopAndSuppress();
			prepare.state.screen.handler.postDelayed(prepare.state.screen.refreshAdsTask, 200);
		}
	}

	@Override
	public void onSuccess()
	{
		Log.d("ANAATLOU", "@@@onSuccess");
		prepare.state.inLoading = false;
		prepare.state.hasError = false;
		prepare.state.started = true;
		// A successful start ends loading and errors, and stopAndSuppress stops what the screen's
		// audio player is playing, such as the loading cue.
		prepare.state.screen.setTitleRes(R.string.player__playing);
		prepare.state.screen.audioPlayer.stopAndSuppress();
	}

	/**
	 * Drops a pause that was requested while a daily stop was being announced.
	 */
	void flush()
	{
		prepare.state.pendingPause = false;
	}
}
