package org.ralvovia.mashafui;

import android.view.View;
import android.widget.AdapterView;

class DlAyatFromSpinnerListener implements AdapterView.OnItemSelectedListener
{
	final	DlAudioMenu suwar;

	DlAyatFromSpinnerListener( DlAudioMenu suwar )
	{
		this.suwar = suwar;
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3)
	{
		// Unlike the other spinners, nothing is refreshed here. The position is applied only when
		// no other change is pending.
		suwar.ayatFromChanged = true;
		if ( ! suwar.suwarToChanged && ! suwar.ayatToChanged && ! suwar.reciterChanged && ! suwar.suwarFromChanged )
			if ( suwar.spinnersReady )
				suwar.applyPosition();
		// Cleared on every path, so a later selection starts from a clear flag.
		suwar.ayatFromChanged = false;
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {}
}
