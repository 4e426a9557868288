/*
 * Opens the share help message: a title and one body string from resources, passed to
 * showMessageAt with the fixed pair 2 and 9.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

class ShareHelpClickListener implements View.OnClickListener
{
	final ShareMenu settings;

	ShareHelpClickListener( ShareMenu settings )
	{
		this.settings = settings;
	}

	@Override
	public void onClick(View v)
	{
		MainScreen.getInstance().showMessageAt(
			settings.resources.getString(R.string.menu_help_2__9_share),
			settings.resources.getString(R.string.menu_help_2__9_share_1),
			2,
			9
		);
	}
}
