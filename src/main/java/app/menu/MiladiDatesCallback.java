/*
 * Plays the dates__miladi_2016 clip after the previous one. It then hands control to the callback
 * held four parents up, which ends this date announcement.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class MiladiDatesCallback implements AudioPlayer.PlaybackCallback {
	final MiladiDatesCallback2 parent;
	
	MiladiDatesCallback(MiladiDatesCallback2 parent) {
		this.parent = parent;
	}
	@Override
	public void onFinished() {
		this.parent.parent.owner.owner.owner.screen.audioPlayer.playNamed(
				this.parent.parent.owner.owner.owner.screen
						.getResourceName(R.string.dates__miladi_2016),
				this.parent.parent.owner.owner.callback);
	}
}
