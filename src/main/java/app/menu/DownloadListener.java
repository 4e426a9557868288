package app.menu;

import app.download.DownloadManager;

import org.ralvovia.noortaiba.R;

class DownloadListener implements DownloadManager.DownloadListener {
	final DownloadFlow parent;
	
	DownloadListener(DownloadFlow parent) {
		this.parent = parent;
	}
	@Override
	public void onDownloadError(String file, int id, int value, int total) {
	}
	@Override
	public void onDownloadFinished(String file, int id, int value, int total) {
		// The view is re-enabled and the static flags are set before the announcement starts.
		// Errors and progress reports do nothing.
		this.parent.screen.playerView.setEnabled(true);
		QuranPlayerScreen.playing = true;
		QuranPlayerScreen.autoPlay = false;
		
		// The log text and the spoken clip use the same string.
		this.parent.screen.setLogText(this.parent
				.screen.getLocalizedString(R.string.settings__downloads_deleted));

		this.parent.screen.audioPlayer.playNamed(this.parent.screen
				.getResourceName(R.string.settings__downloads_deleted),
				new ReleaseCallback(this));
	}
	@Override
	public void onDownloadProgress(String file, int id, int value, int total) {
	}
}
