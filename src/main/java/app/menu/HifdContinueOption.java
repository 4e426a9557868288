/*
 * Builds and announces a summary of the saved memorisation session: the start aya and sura, the
 * range, the aya repeats, the pause setting and the part repeats. It writes the text to the screen
 * log, then plays a chain of audio callbacks that speaks the same parts in order.
 */
package app.menu;

import app.config.Preferences;

import org.ralvovia.noortaiba.R;

class HifdContinueOption implements PlaylistNode.MenuCallback {
	final QuranPlayerScreen screen;
	
	HifdContinueOption(QuranPlayerScreen screen) {
		this.screen = screen;
	}
	@Override
	public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, final boolean detailed) {
		final int range = Preferences.getInstance().getHifdRange();

		final int ayatRepeat = Preferences.getInstance().getHifdAyatRepeat();

		int pauseRes;

		// Only a stored value of exactly 1 counts as pause on. Any other value, including the
		// default 0, selects the no-pause wording.
		if (Preferences.getInstance().getHifdAyatPause()==1) {
			pauseRes = R.string.hifd__select_ayat_pause_on;
		} else {
			pauseRes = R.string.hifd__select_no_pause;
		}

		final int partRepeat = Preferences.getInstance().getHifdPartRepeat();

		// The sura names are indexed from zero, so the saved sura (1 or more) is reduced by one.
		// This needs a saved start sura, not the -1 default.
		this.screen.setSubtitleText(this.screen.getLocalizedString(R.string.hifd__continue_info_1) + " " + this.screen.getLocalizedString(R.string.keys__alaya_) + " " + Preferences.getInstance().getHifdStartAya() +
				", " + this.screen.getLocalizedString(R.string.index__from_surat_) + " " + this.screen.suraNames[Preferences.getInstance().getHifdStartSura() - 1]);

		String ss = this.screen.getLocalizedString(R.string.hifd__continue_info_2) + " ";

		// The number wording has four cases. 1 and 2 use their own words, 3 to 10 print the number
		// with keys__ayat, and 11 or more use keys__aya. For example, a range of 7 gives "7 "
		// followed by the keys__ayat text.
		if (range == 1) {
			ss = ss + this.screen.getLocalizedString(R.string.keys__aya_1);
		} else if (range == 2) {
			ss = ss + this.screen.getLocalizedString(R.string.keys__aya_2);
		} else if (range <= 10) {
			ss = ss + range + " " + this.screen.getLocalizedString(R.string.keys__ayat);
		} else {
			ss = ss + range + " " + this.screen.getLocalizedString(R.string.keys__aya);
		}

		// A repeat count of 0 or less adds no repeat clause at all. The same 1, 2, 3–10 and
		// 11-or-more wording applies as for the range.
		if (ayatRepeat > 0) {
			ss = ss + ", " + this.screen.getLocalizedString(R.string.hifd__continue_info_3) + " ";
			if (ayatRepeat == 1) {
				ss = ss + this.screen.getLocalizedString(R.string.hifd__continue_info_4_1);
			} else if (ayatRepeat == 2) {
				ss = ss + this.screen.getLocalizedString(R.string.hifd__continue_info_4_2);
			} else if (ayatRepeat <= 10) {
				ss = ss + ayatRepeat + " " + this.screen.getLocalizedString(R.string.hifd__continue_info_4_3_10);
			} else {
				ss = ss + ayatRepeat + " " + this.screen.getLocalizedString(R.string.hifd__continue_info_4_11_plus);
			}
		}

		ss = ss + " " + this.screen.getLocalizedString(R.string.hifd__continue_info_5) + " " +
				this.screen.getLocalizedString(pauseRes) + " " + this.screen.getLocalizedString(R.string.hifd__continue_info_6);

		// The same rules hold for part repeats, with continue_info_7 as the lead-in.
		if (partRepeat > 0) {
			ss = ss + ", " + this.screen.getLocalizedString(R.string.hifd__continue_info_7) + " ";
			if (partRepeat == 1) {
				ss = ss + this.screen.getLocalizedString(R.string.hifd__continue_info_4_1);
			} else if (partRepeat == 2) {
				ss = ss + this.screen.getLocalizedString(R.string.hifd__continue_info_4_2);
			} else if (partRepeat <= 10) {
				ss = ss + partRepeat + " " + this.screen.getLocalizedString(R.string.hifd__continue_info_4_3_10);
			} else {
				ss = ss + partRepeat + " " + this.screen.getLocalizedString(R.string.hifd__continue_info_4_11_plus);
			}
		}

		// Only detailed mode adds the extra continue_info_8 line to the screen text.
		if (detailed) {
			ss = ss + "\n" + this.screen.getLocalizedString(R.string.hifd__continue_info_8);
		}


		this.screen.setLogText(ss);

		// Audio announcement chain, built from the last step backwards
		final ContinueHandler continueCallback = new ContinueHandler(this, detailed, callback);
		// Each callback needs the next one when it is created, so the chain is built from the end.
		// ContinueInfoStep gets both the part-repeat step and the final handler, along with
		// partRepeat.
		ContinueInfo7Action callback4 = new ContinueInfo7Action(this, partRepeat, continueCallback);
		ContinueInfoStep callback3 = new ContinueInfoStep(this, pauseRes, partRepeat, callback4, continueCallback);
		ContinueInfoPromptCallback callback2 = new ContinueInfoPromptCallback(this, ayatRepeat, callback3);

		// Speaking starts with continue_info_1. AlayaListCallback gets the range, the aya repeat
		// count and the next two steps of the chain.
		this.screen.audioPlayer.playNamed(this.screen.getResourceName(R.string.hifd__continue_info_1), new AlayaListCallback(this, range, ayatRepeat, callback2, callback3));
	}
}
