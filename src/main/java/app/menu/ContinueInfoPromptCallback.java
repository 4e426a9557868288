/*
 * Starts the continue-info announcement by playing the opening phrase. ContinueInfoPrompt then
 * picks the count-dependent phrase, and next runs at the end.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Holder for continue info prompt callback.
 *
 * <p>Farsi: نگهدارنده فراخوانی پیام اطلاعات ادامه</p>
 */
class ContinueInfoPromptCallback implements AudioPlayer.PlaybackCallback
{
	final         HifdContinueOption          option;
	final         int                         count;
	/**
	 * Callback run after the final phrase. ContinueInfoPrompt and ContinueInfoCallback3 pass it
	 * along unchanged.
	 */
	final         AudioPlayer.PlaybackCallback next;

	ContinueInfoPromptCallback(HifdContinueOption option, int count, AudioPlayer.PlaybackCallback next)
	{
		this.option = option;
		this.count = count;
		this.next = next;
	}

	@Override
	public void onFinished()
	{
		option.screen.audioPlayer
			.playNamed(option.screen.getResourceName(R.string.hifd__continue_info_3),
				new ContinueInfoPrompt(this));
	}
}
