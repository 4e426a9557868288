package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Callback that announces the continue info for counts above ten.
 *
 * <p>Farsi: فراخوانی اعلام اطلاعات ادامه برای بیش از ده</p>
 */
class ContinueInfoCallback3 implements AudioPlayer.PlaybackCallback
{
	final ContinueInfoPrompt parent;

	ContinueInfoCallback3(ContinueInfoPrompt parent)
	{
		this.parent = parent;
	}

	@Override
	public void onFinished()
	{
		QuranPlayerScreen screen;
		screen = parent.promptCallback.option.screen;
		// This is the last prompt for counts above ten. The caller's next callback runs once it
		// ends.
		screen.audioPlayer.playNamed(screen.getResourceName(R.string.hifd__continue_info_4_11_plus),
			parent.promptCallback.next);
	}
}
