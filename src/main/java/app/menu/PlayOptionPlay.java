/*
 * Announces the current node when the option starts or on an up gesture, and the other directions
 * do nothing. In both cases ClearLoopCallback runs at the end.
 */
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
		screen.setLogText(getNode().getCurrent().title);

		// A node with spoken text plays that text by name. Otherwise its menu callback announces
		// it, with true as the third argument.
		if (getNode().getCurrent().text != null
			&& !getNode().getCurrent().text.isEmpty())
		{
			screen.audioPlayer.playNamed(getNode().getCurrent().text,
				new ClearLoopCallback(this));
		}
		else
		{
			getNode().getCurrent().callback.show(this.getNode().getCurrent(),
				new ClearLoopCallback(this), true);
		}
		return false;
	}

	@Override
	public boolean onUp()
	{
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
