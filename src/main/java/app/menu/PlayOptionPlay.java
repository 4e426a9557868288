package app.menu;

/**
 * Option listener that announces the selected node.
 *
 * <p>Farsi: شنونده گزینه که گره انتخاب‌شده را اعلام می‌کند</p>
 */
class PlayOptionPlay extends DoListener
{
	final QuranPlayerScreen screen;

	PlayOptionPlay(QuranPlayerScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public boolean init()
	{
		screen.setLogText(getNode().getData().description);

		// A non-empty onScreen name is played first. Otherwise the menu callback announces with
		// the flag true, and ClearLoopCallback restarts the gesture handler afterwards.
		if (getNode().getData().onScreen != null
			&& !getNode().getData().onScreen.isEmpty())
		{
			screen.audioPlayer.playNamed(getNode().getData().onScreen,
				new OnScreenTextCallback(this));
		}
		else
		{
			getNode().getData().menuCallback.openMenu(this.getNode().getData(),
				new ClearLoopCallback(this), true);
		}
		return false;
	}

	@Override
	public boolean onUp()
	{
		// Up repeats the announcement; the other directions are ignored.
		this.init();
		return false;
	}

	@Override
	public boolean onDown()
	{
		return false;
	}

	@Override
	public boolean onLeft()
	{
		return false;
	}

	@Override
	public boolean onRight()
	{
		return false;
	}
}
