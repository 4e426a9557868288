package app.menu;

/**
 * Callback when exiting quick list mode.
 *
 * <p>Farsi: فراخوانی هنگام خروج از حالت فهرست سریع</p>
 */
class QuickListCallback implements AudioPlayer.PlaybackCallback
{
	final QuickListPromptCallback parent;

	QuickListCallback(QuickListPromptCallback parent)
	{
		this.parent = parent;
	}

	@Override
	public void onFinished()
	{
		// Clears the busy flag set by QuickListPromptCallback before handing on. A null callback
		// ends the chain here.
		parent.owner.screen.busy = false;

		if (parent.callback != null)
		{
			parent.callback.onFinished();
		}
	}
}
