/*
 * Saves the chosen coloring type (0 or 1) to preferences, redraws the current page and applies
 * that coloring to the menu, then ticks the show check box.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import app.config.Preferences;

import org.ralvovia.noortaiba.R;

class ColoringTypeCheckedListener implements RadioGroup.OnCheckedChangeListener
{
	final ColoringMenu	menu;

	ColoringTypeCheckedListener(ColoringMenu menu)
	{
		this.menu = menu;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		// Option 1 stores 0 and option 2 stores 1. For any other id nothing is saved or redrawn,
		// but the show box below is still ticked.
		switch ( checkedId )
		{
		case R.id.menu_ahkam_option_1 :
			Preferences.getInstance().putInt("prefAhkamColoringType", 0);
			MainScreen.getInstance().refreshCurlAt(-1);
			Log.d("FLOOD" , "ref o1");
			menu.applyColoring( 0 );
			break;
			
		case R.id.menu_ahkam_option_2 :
			Preferences.getInstance().putInt("prefAhkamColoringType", 1 );
			MainScreen.getInstance().refreshCurlAt(-1);
			Log.d("FLOOD" , "ref o2");
			menu.applyColoring( 1 );
			break;
		}
		// menuCheckListening is lowered while the show box is ticked from code and raised again
		// afterwards, so code that reads the flag can tell this change from a user tap.
		menu.menuCheckListening = false;
		( (CheckBox)menu.contentView.findViewById( R.id.menu_ahkam_show ) ).setChecked(true);
		menu.menuCheckListening = true;
	}

}
