package app.menu;

/**
 * Callback that announces the aya number.
 *
 * <p>Farsi: فراخوانی اعلام شماره آیه</p>
 */
class AyaCallback implements AudioPlayer.PlaybackCallback
{
	final KeysAlayaCallback parent;

	AyaCallback(KeysAlayaCallback parent)
	{
		this.parent = parent;
	}

	@Override
	public void onFinished()
	{
		// Speaks the bookmark's aya number through playMinutes, and KeysPromptCallback continues.
		parent.parent.owner.screen.playMinutes(parent.parent.owner.bookmark.aya,
			new KeysPromptCallback(this));
	}
}
