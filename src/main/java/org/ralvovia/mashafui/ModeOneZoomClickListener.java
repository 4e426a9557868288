/*
 * Switches to mode 1 with zoom, in portrait. It saves mode and zoom, closes the other menus and
 * stretches the main layout to fill its parent. It then resets audio and closes the menus. Finally
 * it either requests portrait, or, when already in portrait, redraws the page and lays it out
 * again directly.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import app.audio.AudioPlayer2;
import app.config.Preferences;

import org.ralvovia.noortaiba.R;

class ModeOneZoomClickListener implements View.OnClickListener
{
	final MainScreen controller;
	final Activity activity;

	ModeOneZoomClickListener( MainScreen controller, Activity activity)
	{
		this.controller = controller;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		Preferences.getInstance().setMode(1);
		Preferences.getInstance().setZoom( true );
		controller.closeOtherMenus(R.id.menu_player_slider);
		// FILL_PARENT makes the main layout span its parent's width, whatever width it had before.
		RelativeLayout.LayoutParams layParam = (RelativeLayout.LayoutParams)activity.findViewById(R.id.mainLayout).getLayoutParams();
		layParam.width  = RelativeLayout.LayoutParams.FILL_PARENT;
		activity.findViewById(R.id.mainLayout).setLayoutParams(layParam);
		AudioPlayer2.getInstance().reset();
		controller.closeMenus();
		// From landscape, the portrait request brings the configuration change that lays out the
		// new mode.
		if ( activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT )
		{
			Log.d("noortaiba", "mode_1_portrait_zoomed 1");
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		else
		{
			Log.d("noortaiba", "mode_1_portrait_zoomed 2");
			// The current page is redrawn with refreshCurlAt(-1) before the direct layout call
			// below.
			controller.refreshCurlAt( -1 );
			// As in SlideMode2ClickListener, no configuration change comes in the same
			// orientation, so the activity is told directly and lays out the new mode.
			activity.onConfigurationChanged(null);
		}
		controller.applyModeVisibility();
	}
	
}
