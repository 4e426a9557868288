/*
 * When a tafsir is picked, stores the index of the DownloadItem at the spinner's selected position
 * as currentTafsir and has the owner apply it.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import org.ralvovia.extra.DownloadItem;

class TafsirSelectedListener implements AdapterView.OnItemSelectedListener {

	final ShareMenu owner;

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

		// The item is read through getSelectedItemPosition rather than the pos argument, both for
		// the log line and for the stored index.
		Log.d("noortaiba", ">>>-- spinnerTafsir > " + pos + " ++++ " + ((DownloadItem) owner.tafsirSpinner.getAdapter().getItem(owner.tafsirSpinner.getSelectedItemPosition())).title);

		owner.currentTafsir = ((DownloadItem) owner.tafsirSpinner.getAdapter().getItem(owner.tafsirSpinner.getSelectedItemPosition())).index;
		owner.applyPosition();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	TafsirSelectedListener(ShareMenu owner) {
		this.owner = owner;
	}
}
