/*
 * Clears every custom color by writing -1 under a key built from each slider container child's
 * resource entry name, and under the numeric keys 1 and 2. It then calls onConfigurationChanged on
 * the activity with a null configuration.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.view.ViewGroup;

import org.ralvovia.noortaiba.R;
import app.config.Preferences;

class ColorResetListener implements View.OnClickListener {

	
    final ThemeSettingsSlider owner;
    
    ColorResetListener(ThemeSettingsSlider owner) {
        this.owner = owner;
    }
    
	@Override
	public void onClick(View v) {
		
		ViewGroup vg = (ViewGroup)owner.activity.findViewById(R.id.menu_slider_container);
		int count = vg.getChildCount();
		for(int i = 0; i < count; i++) {
			Preferences.getInstance().putInt("pref_custom_color_" + owner.resources.getResourceEntryName(vg.getChildAt(i).getId()), -1);
		}

		Preferences.getInstance().putInt("pref_custom_color_" + 1, -1);
		Preferences.getInstance().putInt("pref_custom_color_" + 2, -1);
		owner.activity.onConfigurationChanged(null);

	}

}
