package app.menu;

/**
 * Callback that announces the current menu again.
 *
 * <p>Farsi: فراخوانی اعلام دوباره منوی فعلی</p>
 */
class RetryCallback implements AudioPlayer.PlaybackCallback
{
	final PlayerListener2 screen;

	RetryCallback(PlayerListener2 screen)
	{
		this.screen = screen;
	}

	@Override
	public void onFinished()
	{
		QuranPlayerScreen player = screen.owner;
		// Re-announces the current menu with the flag false, and ReloadCallback2 then switches to
		// markState.
		player.openMenu(player.currentMenu, new ReloadCallback2(this), false);
	}
}
