/*
 * Finishes setting up the view: updates its pages, clears the initializing flag, runs any refresh
 * requested meanwhile, then tells the listener.
 */
package org.ralvovia.curl;

import android.util.Log;

class InitRunnable implements Runnable
{		
	final CurlView view;
	InitRunnable(CurlView view) { this.view = view; }

	@Override
	public void run()
	{
		Log.d("emosshaf_flood", "@@@@@@ in initRunnables");
        
		view.updatePages();
		view.initializing = false;
		// Run a refresh that was requested while initializing.
		if(view.pendingRefresh) view.requestRefresh(true);
		view.listener.onInitialized();
	}	
}
