/*
 * Enables the button only when the selected position differs from the current mashaf; with current
 * mashaf 0, picking 0 disables it and picking 2 enables it. Clearing the selection leaves the
 * button unchanged.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import app.config.Preferences;

class SpinnerEnableListener implements AdapterView.OnItemSelectedListener {

	final MashafMenu owner;
	final Button button;

	@Override
	public void onItemSelected(AdapterView<?> pp, View p2, int pos, long id) {
		button.setEnabled(Preferences.getInstance().getCurrentMashaf() != pos);
	}

	@Override
	public void onNothingSelected(AdapterView<?> p1) {
	}

	SpinnerEnableListener(MashafMenu owner, Button button) {
		this.owner = owner;
		this.button = button;
	}
}
