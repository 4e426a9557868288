/*
 * After playback, resumes revision if the screen is still on the revision menu. Otherwise it goes
 * back.
 */
package app.menu;

class ResumePlayCallback implements AudioPlayer.PlaybackCallback {
	final RecordingTask parent;
	
	ResumePlayCallback(RecordingTask parent) {
		this.parent = parent;
	}
	@Override
	public void onFinished() {
		if (this.parent.screen.currentMenu == this.parent.screen.revisionMenu) {
			this.parent.screen.resumeRevision();
		} else {
			this.parent.screen.goBack();
		} 
	}
}
