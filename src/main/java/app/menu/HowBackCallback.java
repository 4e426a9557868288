/*
 * After the previous clip finishes, plays the init__how_back clip with playNamedQuiet, which ends
 * this chain with no further callback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class HowBackCallback implements AudioPlayer.PlaybackCallback {
	final BlackScreenHelpCallback parent;
	
	HowBackCallback(BlackScreenHelpCallback parent) {
		this.parent = parent;
	}
	@Override
	public void onFinished() {
		this.parent.owner.screen.audioPlayer.playNamedQuiet(
				this.parent.owner.screen.getResourceName(R.string.init__how_back));
	}
}
