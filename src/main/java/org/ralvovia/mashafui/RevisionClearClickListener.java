/*
 * Clears the revision history of one row's Hifd record: the revision date becomes null and counter
 * 0. It then saves the record and calls updateCurrentHifd.
 */
package org.ralvovia.mashafui;

import android.view.View;

class RevisionClearClickListener implements View.OnClickListener
{
	final RevisionLongClickListener	row;

	RevisionClearClickListener( RevisionLongClickListener row )
	{
		this.row = row;
	}

	@Override
	public void onClick(View v)
	{
		row.revision.revision_date = null;
		row.revision.counter = 0;
		row.revision.save();
		row.revisions.updateCurrentHifd();
	}
}
