/*
 * Switches the screen back to mode 4 in landscape, turning zoom off, resetting the index slider
 * ids and audio, closing menus and then reapplying mode visibility.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import org.ralvovia.noortaiba.R;
import app.audio.AudioPlayer2;
import app.config.Preferences;

class BackToMainListener implements View.OnClickListener {

	final MainScreen owner;
	final Activity activity;

	@Override
	public void onClick(View v) {

		Preferences.getInstance().setMode(4);
		Preferences.getInstance().setZoom(false);
		owner.setSliderIds(R.id.menu_index_slider, -1);
		AudioPlayer2.getInstance().reset();
		owner.closeMenus();

		// When the screen is already landscape no rotation will happen, so the configuration
		// handler is called directly; otherwise requesting landscape triggers it.
		if(activity.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE)
			activity.onConfigurationChanged(null);
		else
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		owner.applyModeVisibility();
	}

	BackToMainListener(MainScreen owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}
}
