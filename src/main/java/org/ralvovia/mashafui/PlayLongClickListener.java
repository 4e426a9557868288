/*
 * On long press, opens the ahkam slider, or shows a long toast while the mashaf map is busy.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.Toast;

import org.ralvovia.noortaiba.R;

class PlayLongClickListener implements View.OnLongClickListener
{
	final AhkamSlidingMenu	holder;
	PlayLongClickListener(AhkamSlidingMenu holder)
	{
		this.holder = holder;
	}

	@Override
	public boolean onLongClick(View v)
	{
		if ( MainScreen.getInstance().mashafMap.busy )
		{
			Toast.makeText( holder.activity , R.string.menu_ahkam_message_cannot_performe , Toast.LENGTH_LONG).show();
			// Returning false leaves the long press unconsumed, so the view may still treat the
			// touch as a normal click.
			return false;
		}
		else
			MainScreen.getInstance().openAhkamSlider();
		return true;
	}

}
