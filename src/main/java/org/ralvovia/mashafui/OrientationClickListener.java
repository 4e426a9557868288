/*
 * Switches to mode 2 without zoom, in landscape. It first closes the other menus, resets audio and
 * closes the menus, then updates the mode-dependent visibility.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import app.audio.AudioPlayer2;
import app.config.Preferences;

import org.ralvovia.noortaiba.R;

class OrientationClickListener implements View.OnClickListener
{
	final MainScreen controller;
	final Activity activity;

	OrientationClickListener( MainScreen controller, Activity activity)
	{
		this.controller = controller;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		Preferences.getInstance().setMode(2);
		Preferences.getInstance().setZoom( false );
		controller.closeOtherMenus(R.id.menu_player_slider);
		AudioPlayer2.getInstance().reset();
		controller.closeMenus();
		// From portrait, the landscape request brings a configuration change. Already in landscape
		// none would come, so onConfigurationChanged(null) is called directly. The main layout
		// width is left as it is.
		if ( activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE )
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else
			activity.onConfigurationChanged(null);
		controller.applyModeVisibility();
	}
	
}
