/*
 * Confirms a memorization date on the menu's current Hifd record and saves it. It then refreshes
 * the menu, resets the audio player, opens player tab 0 and closes the menu if it is open.
 */
package org.ralvovia.mashafui;

import android.content.DialogInterface;

import java.util.Calendar;

import app.audio.AudioPlayer2;

class HifdDateConfirmListener implements DialogInterface.OnClickListener
{
	final HifdMenu revisions;

	HifdDateConfirmListener(HifdMenu revisions)
	{
		this.revisions = revisions;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// The first confirmation sets hifd_date. Each later one sets revision_date and adds one to
		// counter, so a record confirmed three times has counter 2.
		if ( revisions.currentHifd.hifd_date == null )
			revisions.currentHifd.hifd_date = Calendar.getInstance().getTime();
		else
		{
			revisions.currentHifd.revision_date = Calendar.getInstance().getTime();
			revisions.currentHifd.counter = revisions.currentHifd.counter + 1;
		}
		// update_date is set on both paths before the record is saved.
		revisions.currentHifd.update_date = Calendar.getInstance().getTime();
		revisions.currentHifd.save();
		revisions.updateCurrentHifd();
		AudioPlayer2.getInstance().reset();
		MainScreen.getInstance().openPlayerTab(0);
		revisions.closeIfOpen();
	}
}
