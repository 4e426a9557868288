/*
 * Saves the checkbox under prefSearchOrder, then sets the search input to its own text, which
 * fires any text watchers on it again.
 */
package org.ralvovia.mashafui;

import android.widget.CompoundButton;

import app.config.Preferences;

class SearchOrderListener implements CompoundButton.OnCheckedChangeListener {

	
	final SearchMenu owner;
	
	SearchOrderListener(SearchMenu owner) {
        this.owner = owner;
    }
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		Preferences.getInstance().putBoolean("prefSearchOrder", isChecked);
		owner.searchInput.setText(owner.searchInput.getText());

	}

}
