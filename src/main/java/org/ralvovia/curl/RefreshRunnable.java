/*
 * Refreshes the view by clearing the pending flag, updating pages, requesting a render and
 * reporting the current page index.
 */
package org.ralvovia.curl;

import android.util.Log;

class RefreshRunnable implements Runnable
{
	final CurlView view;
	RefreshRunnable(CurlView view) { this.view = view; }

	@Override
	public void run()
	{
		view.pendingRefresh = false;
		Log.d("MMEDIA", "in doRefresh");
        
		view.updatePages();
		view.requestRender();
		view.listener.onPageChanged(view.currentIndex);
	}
}
