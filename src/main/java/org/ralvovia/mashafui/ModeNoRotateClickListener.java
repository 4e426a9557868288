/*
 * Switches to mode 1 without zoom, shown in portrait. It stores both preferences and closes every
 * menu but the player slider. It then resets the audio player, closes the menus, stretches the
 * main layout to fill its parent, and asks for portrait if the screen is not already in it.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.widget.RelativeLayout;

import app.audio.AudioPlayer2;
import app.config.Preferences;

import org.ralvovia.noortaiba.R;

class ModeNoRotateClickListener implements View.OnClickListener
{
	final MainScreen controller;
	final Activity activity;

	ModeNoRotateClickListener( MainScreen controller, Activity activity)
	{
		this.controller = controller;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		Preferences.getInstance().setMode(1);
		Preferences.getInstance().setZoom( false );
		controller.closeOtherMenus(R.id.menu_player_slider);
		AudioPlayer2.getInstance().reset();
		controller.closeMenus();
		RelativeLayout.LayoutParams layParam = (RelativeLayout.LayoutParams)activity.findViewById(R.id.mainLayout).getLayoutParams();
		// FILL_PARENT makes the main layout span its parent's width, whatever width it had before.
		layParam.width  = RelativeLayout.LayoutParams.FILL_PARENT;
		activity.findViewById(R.id.mainLayout).setLayoutParams(layParam);
		// From landscape, the portrait request brings a configuration change. Already in portrait,
		// nothing further is triggered here before applyModeVisibility.
		if ( activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT )
		{
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		controller.applyModeVisibility();
	}
	
}
