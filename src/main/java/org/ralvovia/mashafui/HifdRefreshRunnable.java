/*
 * Posted work that sets the owner's end-aya spinner from the host's counts, then refreshes the
 * current Hifd.
 */
package org.ralvovia.mashafui;

import android.util.Log;

class HifdRefreshRunnable implements Runnable
{
	final SuwarSelectRunnable adapter;

	HifdRefreshRunnable(SuwarSelectRunnable adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void run()
	{
		Log.d("myuser" , "setHifd 7");
		// With count 10, the selection is 7 when endIndex equals startIndex and suraIndex is 3;
		// otherwise it is 9.
		adapter.host.owner.toAyaSpinner.setSelection( ( ( adapter.host.count ) - ( adapter.host.endIndex == adapter.host.startIndex ? adapter.host.suraIndex : 1 ) ) );
		// initialized is cleared before updateCurrentHifd runs.
		adapter.host.owner.initialized = false;
		Log.d("myuser" , "setHifd 8");
		adapter.host.owner.updateCurrentHifd();
	}
}
