/*
 * Opens the tafsir for the share menu's selected sura and start aya, using the menu's current
 * tafsir index.
 */
package org.ralvovia.mashafui;

import android.view.View;

class PlayStartClickListener implements View.OnClickListener
{
	final	ShareMenu	settings;

	PlayStartClickListener(ShareMenu settings)
	{
		this.settings = settings;
	}

	@Override
	public void onClick(View v)
	{
		// Each spinner position is turned into a 1-based number, so position 0 means sura or aya
		// 1.
		MainScreen.getInstance().setTafsirData( settings.suwarSpinner.getSelectedItemPosition()+1 , settings.ayatFromSpinner.getSelectedItemPosition()+1 , settings.currentTafsir );
	}

}
