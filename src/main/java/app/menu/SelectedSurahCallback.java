/*
 * Speaks the selected_surah prompt and then passes to LoadSurahCallback, which names the sura
 * itself.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class SelectedSurahCallback implements AudioPlayer.PlaybackCallback {
	final MenuOptionListener parent;
	
	final AudioPlayer.PlaybackCallback callback;
	
	SelectedSurahCallback(MenuOptionListener parent, AudioPlayer.PlaybackCallback callback) {
		this.parent = parent;
		this.callback = callback;
	}
	@Override
	public void onFinished() {
		this.parent.screen.audioPlayer.playNamed(this.parent.screen.getResourceName(R.string.index__selected_surah_), new LoadSurahCallback(this));
	}
}
