/*
 * Plays the count-dependent part of the continue info once the opening phrase ends, then goes on
 * to the chain's next callback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Prompt for continue action information.
 *
 * <p>Farsi: راهنمای اطلاعات عمل ادامه</p>
 */
class ContinueInfoPrompt implements AudioPlayer.PlaybackCallback
{
	final ContinueInfoPromptCallback promptCallback;

	ContinueInfoPrompt(ContinueInfoPromptCallback promptCallback)
	{
		this.promptCallback = promptCallback;
	}

	@Override
	public void onFinished()
	{
		int count = promptCallback.count;
		// Counts 1 and 2 get fixed phrases. Counts up to 10, including zero or negative ones, and
		// counts above 10 are read by playMinutes and followed by different callbacks.
		if (count == 1)
		{
			promptCallback.option.screen.audioPlayer
				.playNamed(promptCallback.option.screen.getResourceName(R.string.hifd__continue_info_4_1),
					promptCallback.next);
		}
		else if (count == 2)
		{
			promptCallback.option.screen.audioPlayer
				.playNamed(promptCallback.option.screen.getResourceName(R.string.hifd__continue_info_4_2),
					promptCallback.next);
		}
		else if (count <= 10)
		{
			promptCallback.option.screen.playMinutes(count, new ContinueInfoCallback2(this));
		}
		else
		{
			promptCallback.option.screen.playMinutes(count, new ContinueInfoCallback3(this));
		}
	}
}
