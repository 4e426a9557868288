/*
 * Handles taps on a fasila button. A marked button opens the fasila slider. An unmarked one first
 * shows an alert dialog whose message names the fasila number. That dialog's confirm button goes
 * to FasilaConfirmClickListener together with the tapped view.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.view.View;

import app.config.Preferences;
import app.support.QuranConfig;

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
		// The tapped view must be a FasilaButton; any other view makes this cast throw.
		if ( ((FasilaButton) view).isMarked() )
		{
			// The slider stays closed only when QuranConfig.loading and QuranConfig.updateNeeded are
			// both set.
			if ( !QuranConfig.loading || !QuranConfig.updateNeeded )
				controller.openFasilaSlider();
		}
		else
		{
			// The stored fasila index is 0-based, so index 0 appears as fasila 1 in the message.
			// The negative button has a null listener, so it only dismisses the dialog.
			android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity, R.style.DialogStyle);
			builder.setIcon(android.R.drawable.ic_dialog_alert);
			builder.setTitle(R.string.menu_fasila_title);
			builder.setMessage(controller.resources.getString(R.string.menu_fasila_message_a)+" "+( Preferences.getInstance().getFasilaIndex()+1 )+" "+controller.resources.getString(R.string.menu_fasila_message_b));
			builder.setPositiveButton(R.string.menu_fasila_positive, new FasilaConfirmClickListener(this, view));
			builder.setNegativeButton(R.string.menu_fasila_negative, null);
			builder.show();
		}
	}
	
}
