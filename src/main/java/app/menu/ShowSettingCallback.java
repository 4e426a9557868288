/*
 * Holds an index and a follow-up callback. When the clip ends, it speaks the index through
 * playMinutes and continues with DaysTextCallback.
 */
package app.menu;

class ShowSettingCallback implements AudioPlayer.PlaybackCallback {
	final QuranPlayerScreen screen;
	
	final int index;
	
	final AudioPlayer.PlaybackCallback callback;
	
	ShowSettingCallback(QuranPlayerScreen screen, int index, AudioPlayer.PlaybackCallback callback) {
		this.screen = screen;
		this.index = index;
		this.callback = callback;
	}
	@Override
	public void onFinished() {
		this.screen.playMinutes(this.index, new DaysTextCallback(this));
	}
}
