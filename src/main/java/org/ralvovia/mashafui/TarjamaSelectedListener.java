/*
 * When a translation is picked, stores the index of the DownloadItem at the spinner's selected
 * position as currentTarjama and has the owner apply it.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import org.ralvovia.extra.DownloadItem;

class TarjamaSelectedListener implements AdapterView.OnItemSelectedListener {

	final ShareMenu owner;

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

		// The item is read through getSelectedItemPosition rather than the pos argument, both for
		// the log line and for the stored index.
		Log.d("noortaiba", ">>>-- spinnerTarjama > " + pos + " ++++ " + ((DownloadItem) owner.tarjamaSpinner.getAdapter().getItem(owner.tarjamaSpinner.getSelectedItemPosition())).title);

		owner.currentTarjama = ((DownloadItem) owner.tarjamaSpinner.getAdapter().getItem(owner.tarjamaSpinner.getSelectedItemPosition())).index;
		owner.applyPosition();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	TarjamaSelectedListener(ShareMenu owner) {
		this.owner = owner;
	}
}
