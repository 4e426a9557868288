package app.menu;

/**
 * Callback to resume menu state.
 *
 * <p>Farsi: فراخوانی ادامه وضعیت منو</p>
 */
class ResumeMenuCallback implements AudioPlayer.PlaybackCallback
{
	final HifdAddAction parent;

	ResumeMenuCallback(HifdAddAction parent)
	{
		this.parent = parent;
	}

	@Override
	public void onFinished()
	{
		// Clears playing, returns to the saved menu and re-initializes its gesture.
		QuranPlayerScreen.playing = false;
		parent.activity.currentMenu = parent.hifdMenu;
		parent.activity.currentMenu.listener.init();
	}
}
