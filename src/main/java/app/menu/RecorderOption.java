/*
 * Menu entry that plays the recorder-name clip with the parent node's and this node's repeat
 * values. No callback goes to the player. The given callback, if not null, is called straight
 * after the play call.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class RecorderOption implements PlaylistNode.MenuCallback {
	final QuranPlayerScreen screen;
	
	RecorderOption(QuranPlayerScreen screen) {
		this.screen = screen;
	}
	@Override
	public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean detailed) {
		this.screen.audioPlayer.playWithCallback(node.getParent().repeat, node.repeat, this.screen.getResourceName(R.string.language__recorder_name), null);
		
		if (callback != null)
			callback.onFinished(); 
	}
}
