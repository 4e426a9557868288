/*
 * Reacts to a new reciter in the download menu by refreshing the end-aya list. If no other spinner
 * listener is mid-change, it also reapplies the position.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.AdapterView;

class ReciterSpinnerListener implements AdapterView.OnItemSelectedListener
{
	final	DlAudioMenu suwar;

	ReciterSpinnerListener( DlAudioMenu suwar )
	{
		this.suwar = suwar;
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3)
	{
		// reciterChanged is raised only during this call. The other spinner listeners skip
		// applyPosition while it is up. This one applies only when their flags are down and
		// spinnersReady is set.
		suwar.reciterChanged = true;
		suwar.refreshAyatTo(false);
		if ( ! suwar.suwarToChanged && ! suwar.ayatFromChanged && ! suwar.ayatToChanged && ! suwar.suwarFromChanged )
			if ( suwar.spinnersReady )
				suwar.applyPosition();
		suwar.reciterChanged = false;
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {}

}
