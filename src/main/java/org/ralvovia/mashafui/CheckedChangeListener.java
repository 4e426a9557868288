/*
 * Mirrors a compound button's checked state onto the search menu's settings visibility: checked
 * shows them, unchecked hides them.
 */
package org.ralvovia.mashafui;

import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener{
	final SearchMenu owner;
	CheckedChangeListener(SearchMenu owner){
		this.owner = owner;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		owner.setSettingsVisible(isChecked);
	}
}
