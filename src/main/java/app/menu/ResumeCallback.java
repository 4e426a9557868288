package app.menu;

/**
 * Callback that restores the action when playback finishes.
 *
 * <p>Farsi: فراخوانی بازیابی پس از پایان پخش</p>
 */
class ResumeCallback implements AudioPlayer.PlaybackCallback
{
	final HifdAddAction action;

	ResumeCallback(HifdAddAction hifdAddAction)
	{
		this.action = hifdAddAction;
	}

	@Override
	public void onFinished()
	{
		// Restoring waits until the prompt has finished playing.
		action.init();
	}
}
