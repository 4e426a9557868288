/*
 * Confirm action that resets the audio player, opens player tab 0 and closes the Hifd menu if it
 * is open. No Hifd record is changed.
 */
package org.ralvovia.mashafui;

import android.content.DialogInterface;

import app.audio.AudioPlayer2;

class ResetConfirmClickListener implements DialogInterface.OnClickListener
{
	final HifdMenu revisions;

	ResetConfirmClickListener(HifdMenu revisions)
	{
		this.revisions = revisions;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		AudioPlayer2.getInstance().reset();
		MainScreen.getInstance().openPlayerTab(0);
		revisions.closeIfOpen();
	}
}
