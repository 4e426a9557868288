/*
 * Maps the share menu's sura spinner to a 1-based start sura and refreshes the start-aya choices.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.AdapterView;

class ContinuitySpinnerListener implements AdapterView.OnItemSelectedListener
{
	final	ShareMenu	settings;

	ContinuitySpinnerListener( ShareMenu settings )
	{
		this.settings = settings;
	}

	@Override
	public void onItemSelected( AdapterView<?> arg0, View arg1, int position, long arg3 )
	{
		// Unless suwarChanging is set, a new sura restarts at aya 1. The flag is cleared at the
		// end, so it keeps fromAya for one selection only.
		if ( ! settings.suwarChanging )
			settings.fromAya = 1;
		settings.fromSura = position + 1;
		settings.refreshAyatFrom();
		settings.suwarChanging = false;
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {}

}
