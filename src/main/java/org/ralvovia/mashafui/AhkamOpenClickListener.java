/*
 * On click, calls setMashaf(0, false) on the main screen; the held menu is not used by the click.
 */
package org.ralvovia.mashafui;

import android.view.View;

class AhkamOpenClickListener implements View.OnClickListener
{
	final ColoringMenu	menu;

	AhkamOpenClickListener(ColoringMenu menu)
	{
		this.menu = menu;
	}

	@Override
	public void onClick(View v) 
	{
		MainScreen.getInstance().setMashaf( 0 , false );
	}
}
