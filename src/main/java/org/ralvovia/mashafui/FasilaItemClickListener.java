/*
 * Opens the page of the tapped history row, reading that row's Fasila from the adapter of the
 * owner's historyList at the clicked position.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.AdapterView;

import org.ralvovia.model.Fasila;

class FasilaItemClickListener implements AdapterView.OnItemClickListener {

	final HistoryMenu owner;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

		Fasila fasila = (Fasila) owner.historyList.getAdapter().getItem(pos);

		MainScreen.getInstance().navigateToPage(fasila.page);
	}

	FasilaItemClickListener(HistoryMenu owner) {
		this.owner = owner;
	}
}
