/*
 * Shows the body of the ahkam coloring section while a check box is ticked, and removes it when
 * the box is unticked.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.CompoundButton;

import org.ralvovia.noortaiba.R;

class AhkamColoringVisibilityListener implements CompoundButton.OnCheckedChangeListener
{
	final ColoringMenu	menu;

	AhkamColoringVisibilityListener(ColoringMenu menu)
	{
		this.menu = menu;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
	{
		// GONE is used rather than INVISIBLE, so the hidden body also gives up its space in the
		// layout.
		if (isChecked)
			menu.contentView.findViewById(R.id.menu_ahkam_coloring_body).setVisibility(View.VISIBLE);
		else
			menu.contentView.findViewById(R.id.menu_ahkam_coloring_body).setVisibility(View.GONE);
	}
}
