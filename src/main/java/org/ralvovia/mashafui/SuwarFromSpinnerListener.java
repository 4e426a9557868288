/*
 * Reacts to a new start sura in the download menu. It rebuilds the start-sura, end-sura, start-aya
 * and end-aya spinners in that order, then reapplies the position when allowed.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class SuwarFromSpinnerListener implements AdapterView.OnItemSelectedListener
{
	final	DlAudioMenu suwar;

	SuwarFromSpinnerListener( DlAudioMenu suwar )
	{
		this.suwar = suwar;
	}

	@Override
	public void onItemSelected( AdapterView<?> arg0, View arg1, int position, long arg3 )
	{
		Log.d("MENUDL", "refreshSuwarFrom = "+position );
		// suwarFromChanged stays up while the refresh calls run, so other spinner listeners fired
		// meanwhile skip applyPosition. This one applies only when no other flag is up and
		// spinnersReady is set. The flag is cleared last.
		suwar.suwarFromChanged = true;
		suwar.refreshSuwarFrom();
		suwar.refreshSuwarTo();
		suwar.refreshAyatFrom();
		suwar.refreshAyatTo( true );
		if ( ! suwar.suwarToChanged && ! suwar.ayatToChanged && ! suwar.reciterChanged && ! suwar.ayatFromChanged )
			if ( suwar.spinnersReady )
				suwar.applyPosition();
		suwar.suwarFromChanged = false;
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {}

}
