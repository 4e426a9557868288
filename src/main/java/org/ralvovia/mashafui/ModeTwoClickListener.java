package org.ralvovia.mashafui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.widget.RelativeLayout;

import app.core.display.DisplayController;
import app.core.prefs.MediaScreen;

import org.ralvovia.noortaiba.R;

/**
 * Display mode 1 without zoom. Here resetLayout runs before the width change, the reverse of the
 * zoomed mode.
 */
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
		MediaScreen.getInstance().setDisplayMode(1);
		MediaScreen.getInstance().setZoomed( false );
		controller.closeSlider(R.id.menu_player_slider);
		DisplayController.getInstance().resetLayout();
		controller.hideMenus();
		// The params are changed in place and then set again so the full width takes effect.
		RelativeLayout.LayoutParams layParam = (RelativeLayout.LayoutParams)activity.findViewById(R.id.mainLayout).getLayoutParams();
		layParam.width  = RelativeLayout.LayoutParams.FILL_PARENT;
		activity.findViewById(R.id.mainLayout).setLayoutParams(layParam);
		// If not yet in portrait, only the orientation is requested. The reload and layout updates
		// run only when already in portrait.
		if ( activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT )
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		else
		{
			controller.reloadPage( -1 );
			controller.resetZoom();
			controller.setFullScreen(false);
			controller.contentLayout.infoCard.setVisibility( View.GONE );
			controller.updatePageLayout();
			controller.updateToolbar();
		}
		// Runs on both paths.
		controller.applyDisplayMode();
	}
	
}
