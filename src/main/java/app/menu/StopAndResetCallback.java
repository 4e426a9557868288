package app.menu;

/**
 * Callback that advances the wizard and shows the Mosshaf download prompt.
 *
 * <p>Farsi: فراخوانی رفتن به گام بعد و نمایش پیام دانلود مصحف</p>
 */
class StopAndResetCallback implements AudioPlayer.PlaybackCallback
{
	final InitWizardMenu parent;

	StopAndResetCallback(InitWizardMenu parent)
	{
		this.parent = parent;
	}

	@Override
	public void onFinished()
	{
		QuranPlayerScreen.playing = false;
		// The step advances first, so the download prompt appears with the wizard already on its
		// next step.
		parent.advanceStep();
		parent.showMosshafDownloadPrompt();
	}
}
