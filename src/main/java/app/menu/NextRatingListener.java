package app.menu;

/**
 * Listener for next rating menu.
 *
 * <p>Farsi: شنونده منو بازخورد بعدی</p>
 */
class NextRatingListener implements PlaylistNode.MenuCallback
{
	final QuranPlayerScreen screen;

	NextRatingListener(QuranPlayerScreen player)
	{
		this.screen = player;
	}

	@Override
	public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean notifyOnPlay)
	{
		// node.number is spoken first. RatingForwardCallback then adds the rating prompt before
		// the caller's callback runs.
		screen.playMinutes(node.repeat,
			new RatingForwardCallback(this, callback));
	}
}
