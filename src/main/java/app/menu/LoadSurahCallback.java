/*
 * Once the previous clip ends, speaks the saved current sura as the clip "suwar/surah_N", where N
 * defaults to 1, then continues with AlayaLoadCallback.
 */
package app.menu;

import app.config.Preferences;

class LoadSurahCallback implements AudioPlayer.PlaybackCallback {
	final SelectedSurahCallback parent;
	
	LoadSurahCallback(SelectedSurahCallback parent) {
		this.parent = parent;
	}
	@Override
	public void onFinished() {
		this.parent.parent.screen.audioPlayer.playNamed(
				"suwar/surah_" + Preferences.getInstance().getCurrentSura(), 
				new AlayaLoadCallback(this));
	}
}
