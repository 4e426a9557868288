package app.menu;

class ResetCallback implements AudioPlayer.PlaybackCallback {
	final PlayerListener2 parent;
	
	ResetCallback(PlayerListener2 parent) {
		this.parent = parent;
	}
	@Override
	public void onFinished() {
		// Moves up one menu level and refreshes the title and subtitle before navigating. playing
		// is cleared before the parent menu is re-announced.
		this.parent.screen.currentMenu = this.parent.screen.currentMenu.getParent();
		
		this.parent.screen.setTitleText(this.parent.screen.currentMenu.title);
		this.parent.screen.setSubtitleText(this.parent.screen.currentMenu.getSelected().title);

		QuranPlayerScreen.playing = false;
		
		this.parent.screen.navigateWithCallback(this.parent.screen.currentMenu, new VersionReloadCallback(this));
	}
}
