/*
 * Sets the owner's fromAyaSpinner to position suraIndex - 1, turning the 1-based index into a
 * 0-based position. It then schedules SuwarSelectRunnable 50 ms later on a Handler bound to the
 * current thread's looper, passing itself so the next step gets the stored values.
 */
package org.ralvovia.mashafui;

import android.os.Handler;
import android.util.Log;

class SelectionDelayRunnable implements Runnable {

	final HifdMenu owner;
	final int suraIndex;
	final int startIndex;
	final int endIndex;
	final int count;

	@Override
	public void run() {
		Log.d("myuser", "setHifd 3");

		owner.fromAyaSpinner.setSelection(suraIndex - 1);

		Log.d("myuser", "setHifd 4");
		new Handler().postDelayed(new SuwarSelectRunnable(this), 50);
	}

	SelectionDelayRunnable(HifdMenu owner, int suraIndex, int startIndex, int endIndex, int count) {
		this.owner = owner;
		this.suraIndex = suraIndex;
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		this.count = count;
	}
}
