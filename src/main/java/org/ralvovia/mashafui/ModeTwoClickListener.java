/*
 * Switches to mode 1 without zoom, in portrait. It saves mode and zoom, closes the other menus,
 * resets audio and closes the menus. It stretches the main layout to fill its parent, then
 * requests portrait or, when already in portrait, redraws the page and lays it out again directly.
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

class ModeTwoClickListener implements View.OnClickListener
{
	final MainScreen controller;
	final Activity activity;

	ModeTwoClickListener( MainScreen controller, Activity activity)
	{
		this.controller = controller;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		Preferences.getInstance().setMode(1);
		// Zoom is stored as false; that is the only preference that differs from
		// ModeOneZoomClickListener.
		Preferences.getInstance().setZoom( false );
		controller.closeOtherMenus(R.id.menu_player_slider);
		AudioPlayer2.getInstance().reset();
		controller.closeMenus();
		RelativeLayout.LayoutParams layParam = (RelativeLayout.LayoutParams)activity.findViewById(R.id.mainLayout).getLayoutParams();
		layParam.width  = RelativeLayout.LayoutParams.FILL_PARENT;
		activity.findViewById(R.id.mainLayout).setLayoutParams(layParam);
		// From landscape, the portrait request brings the configuration change that lays out the
		// new mode.
		if ( activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT )
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		else
		{
			controller.refreshCurlAt( -1 );
			// As in SlideMode2ClickListener, no configuration change comes in the same
			// orientation, so the activity is told directly and lays out the new mode.
			activity.onConfigurationChanged(null);
		}
		controller.applyModeVisibility();
	}
	
}
