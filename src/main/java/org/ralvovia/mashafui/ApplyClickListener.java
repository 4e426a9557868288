/*
 * Reads the download range from the menu's spinners, turns each position into a 1-based number,
 * and starts the download with them.
 */
package org.ralvovia.mashafui;

import android.view.View;

class ApplyClickListener implements View.OnClickListener
{
	final	DlAudioMenu suwar;

	ApplyClickListener( DlAudioMenu suwar )
	{
		this.suwar = suwar;
	}

	@Override
	public void onClick(View v)
	{
		// The reciter id is taken from the adapter item at the selected position, not from the
		// position itself.
		int reciter = ((DlAudioMenu.ReciterItem) suwar.reciterSpinner.getAdapter().getItem( suwar.reciterSpinner.getSelectedItemPosition() )).id;
		int suraFrom = suwar.suwarFromSpinner.getSelectedItemPosition() + 1;
		int ayaFrom = suwar.ayatFromSpinner.getSelectedItemPosition() + 1;
		// The end-sura spinner lists suras from the start sura on, so its position is an offset.
		// Start sura 2 with end position 0 gives sura 2. If the start aya position is 4 (aya 5)
		// and the end aya position is 2, the end aya becomes 3 + 5 - 1 = 7.
		int suraTo = suwar.suwarToSpinner.getSelectedItemPosition() + suraFrom;
		int ayaTo = suwar.ayatToSpinner.getSelectedItemPosition() + 1;
		// within a single sura the end aya is counted from the start aya
		if ( suraFrom == suraTo )
			ayaTo += ayaFrom - 1;

		suwar.startDownload(reciter, suraFrom, ayaFrom, suraTo, ayaTo);
	}
}
