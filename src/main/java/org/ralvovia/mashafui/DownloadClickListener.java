/*
 * Holds a start and end range and, on each click, logs it and asks the owning DownloadsMenu to
 * cancel the manager download for that range.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.view.View;

class DownloadClickListener implements View.OnClickListener {
	final int start;
	final int end;
	final DownloadsMenu owner;

	DownloadClickListener(DownloadsMenu owner, int start, int end) {
		this.owner=owner;
		this.start = start;
		this.end = end;
	}

	@Override
	public void onClick(View v) {
        Log.d("MENUDL", "managerProgressDL : "+start +">"+ end);
		owner.cancelManagerDownload(start, end, false, false, false);
	}
}
