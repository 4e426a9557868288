/*
 * Starts playing one path from the ahkam sliding menu by setting it as the search query and
 * storing the playing flag. While the mashaf map is busy, it only shows a long toast. After
 * starting, the play button is disabled for one second.
 */
package org.ralvovia.mashafui;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.config.Preferences;

import org.ralvovia.noortaiba.R;

class AhkamPlayClickListener implements View.OnClickListener
{
	final String							path;
	final RelativeLayout					playButton;
	final AhkamSlidingMenu					holder;

	AhkamPlayClickListener(AhkamSlidingMenu holder , String path , RelativeLayout playButton)
	{
		this.holder = holder;
		this.path = path;
		this.playButton = playButton;
	}

	@Override
	public void onClick(View v)
	{
		if ( MainScreen.getInstance().mashafMap.busy )
			Toast.makeText( holder.activity , R.string.menu_ahkam_message_cannot_performe , Toast.LENGTH_LONG).show();
		else
		{
			MainScreen.getInstance().setSearchQuery( path );
			Preferences.getInstance().setPlaying(true);
			// EnableButtonRunnable re-enables the button after 1000 ms, so taps inside that second
			// do nothing; new Handler() posts on the calling thread's looper, which is the UI
			// thread for a click.
			playButton.setEnabled(false);
			(new Handler()).postDelayed(
				new EnableButtonRunnable(this) ,
				1000
			);
		}
	}
}
