/*
 * Sets the screen's recitePlayMode to 1, logs a debug line and starts recitation playback, then
 * returns false from init.
 */
package app.menu;

import android.util.Log;

class InitTask extends DoListener {
	final QuranPlayerScreen screen;
	
	InitTask(QuranPlayerScreen screen) {
		this.screen = screen;
	}
	@Override
	public boolean init() {
		this.screen.recitePlayMode = 1;
		
		Log.d("ANAATLOU", "#####  init");
		
		this.screen.startRecitePlayback();
		return false;
	}
}
