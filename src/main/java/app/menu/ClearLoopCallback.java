package app.menu;

/**
 * Callback that clears the skip flag and restarts the current gesture handler.
 *
 * <p>Farsi: فراخوانی پاک‌سازی پرچم و شروع دوباره کنترل‌کننده فعلی</p>
 */
class ClearLoopCallback implements AudioPlayer.PlaybackCallback
{
	final PlayOptionPlay parent;

	ClearLoopCallback(PlayOptionPlay parent)
	{
		this.parent = parent;
	}

	@Override
	public void onFinished()
	{
		// The flag is cleared before restarting, so the restarted handler no longer skips image
		// changes.
		parent.screen.skipImageChange = false;
		parent.screen.gestureHandler.getListener().onTouchEnd();
	}
}
