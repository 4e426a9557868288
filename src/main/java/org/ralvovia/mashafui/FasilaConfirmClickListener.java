package org.ralvovia.mashafui;

import android.content.DialogInterface;
import android.view.View;

import org.ralvovia.extra.FasilaButton;

/**
 * Positive button of the fasila dialog. It marks the tapped button, saves the page as the reading
 * mark, then refreshes and opens the fasila menu.
 */
class FasilaConfirmClickListener implements DialogInterface.OnClickListener
{
	final FasilaClickListener holder;
	final View view;

	FasilaConfirmClickListener(FasilaClickListener aThis, View view)
	{
		holder = aThis;
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		((FasilaButton) view).setMarked(true);
		holder.controller.openFasilaSlider();
		holder.controller.slidingFasila.refresh();
	}
	
}
