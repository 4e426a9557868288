/*
 * Handles a new end sura in the download menu by refreshing the start-aya and end-sura spinners,
 * then reapplying the position when allowed.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.AdapterView;

class SuwarToSpinnerListener implements AdapterView.OnItemSelectedListener
{
	final	DlAudioMenu suwar;

	SuwarToSpinnerListener( DlAudioMenu suwar )
	{
		this.suwar = suwar;
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3)
	{
		// While suwarToChanged is up, the other listeners skip applyPosition. This one applies
		// only when no other flag is set and spinnersReady holds, and it clears its flag at the
		// end.
		suwar.suwarToChanged = true;
		suwar.refreshAyatFrom();
		suwar.refreshSuwarTo();
		if ( ! suwar.ayatFromChanged && ! suwar.ayatToChanged && ! suwar.reciterChanged && ! suwar.suwarFromChanged )
			if ( suwar.spinnersReady )
				suwar.applyPosition();
		suwar.suwarToChanged = false;
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {}

}
