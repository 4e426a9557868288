/*
 * When the previous clip ends, plays the clip named by keys__alaya_ on the player screen, reached
 * through the parent chain, and continues with SettingsPickCallback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class AlayaKeysCallback implements AudioPlayer.PlaybackCallback {
	final SurahLoadCallback parent;
	
	AlayaKeysCallback(SurahLoadCallback parent) {
		this.parent = parent;
	}
	@Override
	public void onFinished() {
		this.parent.parent.owner.owner.suraRange.owner.screen.audioPlayer.playNamed(
				this.parent.parent.owner.owner.suraRange.owner.screen.getResourceName(R.string.keys__alaya_),
				new SettingsPickCallback(this));
	}
}
