package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Callback for quick list navigation prompts.
 *
 * <p>Farsi: فراخوانی برای پیام‌های ناوبری فهرست سریع</p>
 */
class QuickListPromptCallback implements AudioPlayer.PlaybackCallback
{
	final RiwayatHafsCallback   owner;
	final AudioPlayer.PlaybackCallback callback;

	QuickListPromptCallback(RiwayatHafsCallback owner, AudioPlayer.PlaybackCallback callback)
	{
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onFinished()
	{
		// busy is set before the quick-list prompt. QuickListCallback clears it once the prompt
		// ends, before the stored callback runs.
		owner.screen.busy = true;
		owner.screen.audioPlayer
			.playNamed(owner.screen.getResourceName(R.string.global__is_quick_list),
				new QuickListCallback(this));
	}
}
