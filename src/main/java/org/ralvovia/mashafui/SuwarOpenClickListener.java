/*
 * On tap, refreshes the main slider list; the download menu it holds is not used.
 */
package org.ralvovia.mashafui;

import android.view.View;

class SuwarOpenClickListener implements View.OnClickListener
{
	final	DlAudioMenu suwar;

	SuwarOpenClickListener( DlAudioMenu suwar )
	{
		this.suwar = suwar;
	}

	@Override
	public void onClick(View v) 
	{
		MainScreen.getInstance().refreshMainSliderList();
	}
}
