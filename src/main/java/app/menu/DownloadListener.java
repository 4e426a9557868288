/*
 * Reacts only to a successful download. It re-enables the player view, sets the screen's static
 * playing flag and clears autoPlay, then shows and speaks the downloads_deleted message before
 * ReleaseCallback runs. Errors and progress are ignored.
 */
package app.menu;

import app.download.DownloadManager;

import org.ralvovia.noortaiba.R;

class DownloadListener implements DownloadManager.DownloadListener {
	final DownloadFlow parent;
	
	DownloadListener(DownloadFlow parent) {
		this.parent = parent;
	}
	@Override
	public void onError(String file, int id, int value, int total) {
	}
	@Override
	public void onSuccess(String file, int id, int value, int total) {
		this.parent.owner.playerView.setEnabled(true);
		QuranPlayerScreen.playing = true;
		QuranPlayerScreen.autoPlay = false;
		
		this.parent.owner.setLogText(this.parent
				.owner.getLocalizedString(R.string.settings__downloads_deleted));

		this.parent.owner.audioPlayer.playNamed(this.parent.owner
				.getResourceName(R.string.settings__downloads_deleted),
				new ReleaseCallback(this));
	}
	@Override
	public void onProgress(String file, int id, int value, int total) {
	}
}
