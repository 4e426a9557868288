/*
 * Binds a click to one download item: clicking calls the downloads menu's cancelMashafDownload for
 * that item with the flags true and false.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.extra.DownloadItem;

class OpenItemClickListener implements View.OnClickListener{
	final DownloadsMenu owner;
	final DownloadItem item;
	OpenItemClickListener(DownloadsMenu menu, DownloadItem downloadItem){
		owner = menu;
		item = downloadItem;
	}
	@Override
	public void onClick(View v) {
		owner.cancelMashafDownload(item, true, false);
	}
}
