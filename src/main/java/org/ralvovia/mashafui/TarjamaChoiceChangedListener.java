/*
 * When the tarjama choice changes, stores the index of the DownloadItem selected in the tarjama
 * spinner and reapplies the menu position.
 */
package org.ralvovia.mashafui;

import android.widget.CompoundButton;

import org.ralvovia.extra.DownloadItem;

class TarjamaChoiceChangedListener implements CompoundButton.OnCheckedChangeListener
{
	final	ShareMenu	settings;

	TarjamaChoiceChangedListener( ShareMenu settings )
	{
		this.settings = settings;
	}

	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean arg1)
	{
		// The callback arguments are ignored, so the same index is stored whether the button
		// turned on or off.
		settings.currentTarjama = ( (DownloadItem)settings.tarjamaSpinner.getSelectedItem() ).index;
		settings.applyPosition();
	}
}
