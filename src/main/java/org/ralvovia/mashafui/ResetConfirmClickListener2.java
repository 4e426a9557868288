package org.ralvovia.mashafui;

import android.content.DialogInterface;

import app.core.display.DisplayController;

/**
 * Confirming saves nothing. It refreshes the display, sets hifd mode 0 and closes the menu.
 */
class ResetConfirmClickListener2 implements DialogInterface.OnClickListener
{
	final HifdMenu revisions;

	ResetConfirmClickListener2(HifdMenu revisions)
	{
		this.revisions = revisions;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DisplayController.getInstance().refresh();
		MainScreen.getInstance().setHifdMode(0);
		revisions.close();
	}
}
