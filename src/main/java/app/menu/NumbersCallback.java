/*
 * Carries a number and the callback to run after it. When the earlier clip ends, it plays
 * "numbers_and/a" followed by the number rounded down to a multiple of ten. For example, an index
 * of 47 gives 47 − 7 = 40, so the clip is a40.
 */
package app.menu;

class NumbersCallback implements AudioPlayer.PlaybackCallback {
	final QuranPlayerScreen screen;
	
	final int index;
	
	final AudioPlayer.PlaybackCallback callback;
	
	NumbersCallback(QuranPlayerScreen screen, int index, AudioPlayer.PlaybackCallback callback) {
		this.screen = screen;
		this.index = index;
		this.callback = callback;
	}
	@Override
	public void onFinished() {
		// Plays the tens part of the number
		this.screen.audioPlayer.playNamed("numbers_and/a" + (
				
				this.index - this.index % 10), this.callback);
	}
}
