/*
 * Shows or hides one coloring group as its check box changes.
 */
package org.ralvovia.mashafui;

import android.widget.CompoundButton;

class PrefCheckedListener implements CompoundButton.OnCheckedChangeListener
{
	final ColoringMenu	menu;
	final String key;

	PrefCheckedListener( ColoringMenu menu, String key )
	{
		this.menu = menu;
		this.key = key;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// The group name is the key plus _m, so key m2 toggles group m2_m.
		menu.setGroupVisible(key+"_m", isChecked);
	}
}
