/*
 * Decides where memorisation starts. If either the saved start sura or start aya is still -1, it
 * opens the node's second child, runs that child's init and goes to it. Otherwise it selects the
 * first child. It returns true in both cases.
 */
package app.menu;

import app.config.Preferences;

class StartupTask extends DoListener {
	final QuranPlayerScreen screen;
	
	StartupTask(QuranPlayerScreen screen) {
		this.screen = screen;
	}
	@Override
	public boolean init() {
		if (Preferences.getInstance().getHifdStartSura() == -1 ||
		    Preferences.getInstance().getHifdStartAya() == -1) {
			this.screen.currentMenu = getNode().children.get(1);
			this.screen.currentMenu.listener.init();
			this.screen.goToMenu(this.screen.currentMenu);
			
		} else {
			getNode().setIndex(0);
		} 
		return true;
	}
}
