/*
 * Handles the black-screen menu entry. It always sets the subtitle to the menu name. In detailed
 * mode it also reads the saved on or off state, shows it as the title and passes it to
 * DaysCallback, which runs after the menu name is spoken.
 */
package app.menu;

import app.config.Preferences;

import org.ralvovia.noortaiba.R;

class BlackscreenOptionHandler implements PlaylistNode.MenuCallback {
	final QuranPlayerScreen screen;

	BlackscreenOptionHandler (final QuranPlayerScreen screen) {
		this.screen = screen;
	}
	@Override
	public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean detailed) {
		this.screen.setSubtitleRes(R.string.settings__general_blackscreen_menu);
		
		// In brief mode only the name is spoken. The caller's callback is handed straight to the
		// player, so the chain goes on with no state announcement.
		if (!detailed) {
			screen.audioPlayer.playNamed(screen.getResourceName(R.string.settings__general_blackscreen_menu), callback);
			
			return;
		}
		int stateRes;
		if (Preferences.getInstance().isBlackscreenOn()) {
			stateRes = R.string.settings__general_blackscreen_on;
		} else {
			stateRes = R.string.settings__general_blackscreen_off;
		} 
		this.screen.setTitleRes(stateRes);
		screen.audioPlayer.playNamed(screen.getResourceName(R.string.settings__general_blackscreen_menu), new DaysCallback(this, stateRes, callback));
	}
}
