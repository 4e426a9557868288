/*
 * On long press, sets the search query to the path this listener was built with, unless the mashaf
 * map is busy.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.Toast;

import org.ralvovia.noortaiba.R;

class PlayLongClickListener2 implements View.OnLongClickListener
{
	final String					path;
	final AhkamSlidingMenu			holder;

	PlayLongClickListener2(AhkamSlidingMenu holder , String path)
	{
		this.holder = holder;
		this.path = path;
	}

	@Override
	public boolean onLongClick(View v)
	{
		if ( MainScreen.getInstance().mashafMap.busy )
		{
			Toast.makeText( holder.activity , R.string.menu_ahkam_message_cannot_performe , Toast.LENGTH_LONG).show();
			// While busy, false leaves the long press unconsumed. The true returned after setting
			// the query consumes it, so no click follows.
			return false;
		}
		MainScreen.getInstance().setSearchQuery( path );
		return true;
	}
}
