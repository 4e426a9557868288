/*
 * Moves one level up the menu. The current menu is replaced by its parent before any title is
 * read, so the title and subtitle show the parent and its current child. It then clears playing
 * and navigates with VersionReloadCallback.
 */
package app.menu;

class ResetCallback implements AudioPlayer.PlaybackCallback {
	final PlayerListener2 parent;
	
	ResetCallback(PlayerListener2 parent) {
		this.parent = parent;
	}
	@Override
	public void onFinished() {
		this.parent.owner.currentMenu = this.parent.owner.currentMenu.getParent();
		
		this.parent.owner.setTitleText(this.parent.owner.currentMenu.title);
		this.parent.owner.setSubtitleText(this.parent.owner.currentMenu.getCurrent().title);

		QuranPlayerScreen.playing = false;
		
		this.parent.owner.navigateWithCallback(this.parent.owner.currentMenu, new VersionReloadCallback(this));
	}
}
