package app.menu;

/**
 * Callback that advances the wizard step.
 *
 * <p>Farsi: فراخوانی رفتن به گام بعدی ویزارد</p>
 */
class ResetPlaybackCallback2 implements AudioPlayer.PlaybackCallback
{
	final InitWizardMenu parent;

	ResetPlaybackCallback2(InitWizardMenu parent)
	{
		this.parent = parent;
	}

	@Override
	public void onFinished()
	{
		// playing is cleared before advancing, so the next step starts with playback marked idle.
		QuranPlayerScreen.playing = false;
		parent.advanceStep();
	}
}
