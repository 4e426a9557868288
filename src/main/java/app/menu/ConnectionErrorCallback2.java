package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Callback for connection failure prompts.
 *
 * <p>Farsi: فراخوانی برای پیام‌های خطای اتصال</p>
 */
class ConnectionErrorCallback2 implements AudioPlayer.PlaybackCallback
{
	final PlaybackListener parent;

	ConnectionErrorCallback2(PlaybackListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onFinished()
	{
		// Reached only when the first error prompt returned false. It plays that prompt after the
		// beep, and ClearUrlCallback follows.
		parent.prepare.state.screen.audioPlayer.playNamed(parent.prepare.state.screen
				.getResourceName(R.string.player__connection_error),
			new ClearUrlCallback(this));
	}
}
