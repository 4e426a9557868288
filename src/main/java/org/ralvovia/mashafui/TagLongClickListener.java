/*
 * A long press isolates one coloring group: every group is unticked and hidden, then only the
 * pressed key's group is shown and ticked.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.CheckBox;

class TagLongClickListener implements View.OnLongClickListener
{
	final ColoringMenu	menu;
	final String key;

	TagLongClickListener( ColoringMenu menu, String key )
	{
		this.menu = menu;
		this.key = key;
	}

	@Override
	public boolean onLongClick(View v)
	{
		// Groups are named m1 up to m plus groupCount. With groupCount 3, the loop clears m1_t to
		// m3_t and hides m1_m to m3_m before the key's pair is set.
		for ( int i = 0 ; i < menu.groupCount ; i ++ )
		{
			String tKey = "m"+(i+1);
			( (CheckBox)menu.contentView.findViewWithTag(tKey+"_t") ).setChecked(false);
			menu.setGroupVisible(tKey+"_m", false);
		}
		menu.setGroupVisible(key+"_m", true);	
		( (CheckBox)menu.contentView.findViewWithTag(key+"_t") ).setChecked(true);
		return true;
	}
}
