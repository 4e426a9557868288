/*
 * Opens a help message built from menu string resources: a title, and a body made of two
 * paragraphs joined by a blank line.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

class AhkamHelpClickListener2 implements View.OnClickListener
{
	final ColoringMenu	menu;

	AhkamHelpClickListener2(ColoringMenu menu)
	{
		this.menu = menu;
	}

	@Override
	public void onClick(View v) 
	{
		// The fixed pair 2 and 4 is passed to showMessageAt along with the two texts.
		MainScreen.getInstance().showMessageAt(
			menu.resources.getString(R.string.menu_help_2__4_ahkam) ,
			menu.resources.getString(R.string.menu_help_2__4_ahkam_1) + "\n\n" + menu.resources.getString(R.string.menu_help_2__4_ahkam_2) ,
			2 ,
			4
		);
	}
}
