package org.ralvovia.mashafui;

import android.view.View;
import android.widget.AdapterView;

class DlAyatToSpinnerListener implements AdapterView.OnItemSelectedListener
{
	final	DlAudioMenu suwar;

	DlAyatToSpinnerListener( DlAudioMenu suwar )
	{
		this.suwar = suwar;
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3)
	{
		// The other spinner listeners skip applyPosition while this flag is set.
		suwar.ayatToChanged = true;
		suwar.refreshAyatTo(true);
		// The position is applied only when no other spinner change is pending and the blocker is
		// ready.
		if ( ! suwar.suwarToChanged && ! suwar.ayatFromChanged && ! suwar.reciterChanged && ! suwar.suwarFromChanged )
			if ( suwar.spinnersReady )
				suwar.applyPosition();
		suwar.ayatToChanged = false;
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {}

}
