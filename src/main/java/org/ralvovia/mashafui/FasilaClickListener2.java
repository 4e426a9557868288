/*
 * On tap, moves the main screen to the page of the latest Fasila record.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.model.Fasila;

class FasilaClickListener2 implements View.OnClickListener {

	final HistoryMenu owner;

	@Override
	public void onClick(View v) {
		MainScreen.getInstance().navigateToPage(Fasila.getLatest().page);
	}

	FasilaClickListener2(HistoryMenu owner) {
		this.owner = owner;
	}
}
