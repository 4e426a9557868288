/*
 * Saves the chosen search type's position under "prefSearchType", then re-sets the search field to
 * its own text so that text-change handling runs again; clearing the selection does nothing.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.AdapterView;

import app.config.Preferences;

class SearchTypeSelectListener implements AdapterView.OnItemSelectedListener{
	final SearchMenu owner;
	SearchTypeSelectListener(SearchMenu owner){
		this.owner = owner;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent,
            View view, int position, long id) {
        Preferences.getInstance().putInt("prefSearchType", position);
        // Reassigning the same text fires any TextWatcher on the field without changing what the
        // user typed.
        owner.searchInput.setText(owner.searchInput.getText());
    }
    
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
