package app.menu;

/**
 * Callback that switches to the stored menu.
 *
 * <p>Farsi: فراخوانی رفتن به منوی ذخیره‌شده</p>
 */
class ReloadCallback2 implements AudioPlayer.PlaybackCallback
{
	final RetryCallback parent;

	ReloadCallback2(RetryCallback parent)
	{
		this.parent = parent;
	}

	@Override
	public void onFinished()
	{
		QuranPlayerScreen.playing = false;
		// markState gets the current menu as its parent before it becomes current, and only then is its
		// gesture initialized.
		parent.screen.markState.setParentOnly(parent.screen.owner.currentMenu);
		parent.screen.owner.currentMenu = parent.screen.markState;
		parent.screen.owner.currentMenu.listener.init();
	}
}
