package app.menu;

/**
 * Callback for download stop prompt.
 *
 * <p>Farsi: فراخوانی برای پیام توقف دانلود</p>
 */
class DownloadStopPromptCallback implements AudioPlayer.PlaybackCallback
{
	final ReciterListCallback parent;

	DownloadStopPromptCallback(ReciterListCallback parent)
	{
		this.parent = parent;
	}

	@Override
	public void onFinished()
	{
		// downloadReciterSubtitle is played as given, without getResourceName. StopDownloadCallback2
		// follows it.
		parent.parent.flow.owner.audioPlayer
			.playNamed(parent.parent.flow.owner.downloadReciterSubtitle, new StopDownloadCallback2(this));
	}
}
