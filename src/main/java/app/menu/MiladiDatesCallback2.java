/*
 * After the previous clip, looks up the string resource "dates__miladi_11" by name at runtime and
 * plays it, followed by MiladiDatesCallback.
 */
package app.menu;

class MiladiDatesCallback2 implements AudioPlayer.PlaybackCallback {
	final ReleaseCheckCallback parent;
	
	MiladiDatesCallback2(ReleaseCheckCallback parent) {
		this.parent = parent;
	}
	@Override
	public void onFinished() {
		this.parent.owner.owner.owner.screen.audioPlayer.playNamed(
				this.parent.owner.owner.owner.screen
						.getResourceName(this.parent.owner.owner.owner.screen.stringResourceId("dates__miladi_11")), 
				new MiladiDatesCallback(this));
	}
}
