package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Callback that announces the downloads left to stop.
 *
 * <p>Farsi: فراخوانی اعلام دانلودهای باقی‌مانده برای توقف</p>
 */
class StopDownloadCallback2 implements AudioPlayer.PlaybackCallback
{
	final DownloadStopPromptCallback parent;

	StopDownloadCallback2(DownloadStopPromptCallback parent)
	{
		this.parent = parent;
	}

	@Override
	public void onFinished()
	{
		parent.parent.parent.flow.owner.audioPlayer
			.playNamedQuiet(parent.parent.parent.flow.owner
				.getResourceName(R.string.settings__downloads_left_to_stop));
		// The quiet announcement takes no callback, so playing is cleared here rather than when it
		// ends.
		QuranPlayerScreen.playing = false;
	}
}
