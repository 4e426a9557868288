/*
 * Opens the tarjama for the selected sura and start aya, each being its spinner position plus one,
 * using the menu's current tarjama index.
 */
package org.ralvovia.mashafui;

import android.view.View;

class PlayWithTarjamaClickListener implements View.OnClickListener
{
	final	ShareMenu	settings;

	PlayWithTarjamaClickListener(ShareMenu settings)
	{
		this.settings = settings;
	}

	@Override
	public void onClick(View v)
	{
		MainScreen.getInstance().setTarajimSelection( settings.suwarSpinner.getSelectedItemPosition()+1 , settings.ayatFromSpinner.getSelectedItemPosition()+1 , settings.currentTarjama );
	}

}
