package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Callback for Keys prompt audio.
 *
 * <p>Farsi: فراخوانی برای صوت راهنمای کلیدها</p>
 */
class KeysPromptCallback implements AudioPlayer.PlaybackCallback
{
	final AyaCallback parent;

	KeysPromptCallback(AyaCallback parent)
	{
		this.parent = parent;
	}

	@Override
	public void onFinished()
	{
		// Plays keys__alsafha_ after the aya number, and SeekCallback continues the chain.
		parent.parent.parent.owner.screen.audioPlayer
			.playNamed(parent.parent.parent.owner.screen.getResourceName(R.string.keys__alsafha_),
				new SeekCallback(this));
	}
}
