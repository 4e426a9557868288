/*
 * When the prompt ends, sets the title to the recording text, marks the owning object as holding a
 * recording and clears the screen's static playing flag.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class RecordingCallback implements AudioPlayer.PlaybackCallback {
	final ErrorReportCallback parent;
	
	RecordingCallback(ErrorReportCallback parent) {
		this.parent = parent;
	}
	@Override
	public void onFinished() {
		this.parent.owner.owner.screen.setTitleRes(
				R.string.feedback__recording);
		
		this.parent.owner.owner.hasRecording = true;
		
		QuranPlayerScreen.playing = false;
	}
}
