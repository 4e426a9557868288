package org.ralvovia.mashafui;

import android.app.Activity;
import android.view.View;

import app.core.prefs.MediaScreen;
import app.core.sync.SyncState;

import org.ralvovia.extra.FasilaButton;
import org.ralvovia.noortaiba.R;

class FasilaClickListener implements View.OnClickListener
{
	final Activity activity;
	final MainScreen controller;

	FasilaClickListener( MainScreen controller, Activity activity)
	{
		this.controller = controller;
		this.activity = activity;
	}

	@Override
	public void onClick(View view) 
	{
		// The view must be a FasilaButton. A marked button opens the fasila slider; an unmarked
		// one asks for confirmation first.
		if ( ((FasilaButton) view).isMarked() )
		{
			// The slider stays closed only when SyncState.loading and SyncState.updateNeeded are
			// both set.
			if ( !SyncState.loading || !SyncState.updateNeeded )
				controller.openFasilaSlider();
		}
		else
		{
			android.support.v7.app.l.a_2 builder = new android.support.v7.app.l.a_2(activity, R.style.DialogStyle);
			builder.a(android.R.drawable.ic_dialog_alert);
			builder.c(R.string.menu_fasila_title);
			// The fasila index is shown one-based, so index 0 appears as 1.
			builder.a(controller.resources.getString(R.string.menu_fasila_message_a)+" "+( MediaScreen.getInstance().getFasilaIndex()+1 )+" "+controller.resources.getString(R.string.menu_fasila_message_b));
			builder.c(R.string.menu_fasila_positive, new FasilaConfirmClickListener(this, view));
			builder.a(R.string.menu_fasila_negative, null);
			builder.c();
		}
	}
	
}
