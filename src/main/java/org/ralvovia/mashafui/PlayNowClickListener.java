/*
 * On tap, sets the search query to its path. While the mashaf map is busy, it only shows a long
 * toast and returns.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.Toast;

import org.ralvovia.noortaiba.R;

class PlayNowClickListener implements View.OnClickListener
{
	final AhkamSlidingMenu holder;
	final String path;

	PlayNowClickListener(AhkamSlidingMenu holder , String path)
	{
		this.holder = holder;
		this.path = path;
	}

	@Override
	public void onClick(View v) 
	{
		if ( MainScreen.getInstance().mashafMap.busy )
		{
			Toast.makeText( holder.activity , R.string.menu_ahkam_message_cannot_performe , Toast.LENGTH_LONG).show();
			return;
		}
		// This does not store the playing flag or disable the button, unlike
		// AhkamPlayClickListener.
		MainScreen.getInstance().setSearchQuery( path );
	}
}
