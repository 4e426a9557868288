/*
 * After the parent menu has been shown, navigates to that menu's current child.
 */
package app.menu;

class VersionReloadCallback implements AudioPlayer.PlaybackCallback {
	final ResetCallback parent;
	
	VersionReloadCallback(ResetCallback parent) {
		this.parent = parent;
	}
	@Override
	public void onFinished() {
		this.parent.parent.owner.navigateTo(this.parent.parent.owner.currentMenu.getCurrent());
	}
}
