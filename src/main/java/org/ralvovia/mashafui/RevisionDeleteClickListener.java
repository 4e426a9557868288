/*
 * Deletes the Hifd record of one row, then calls updateCurrentHifd on the menu.
 */
package org.ralvovia.mashafui;

import android.view.View;

class RevisionDeleteClickListener implements View.OnClickListener
{
	final RevisionLongClickListener	row;

	RevisionDeleteClickListener( RevisionLongClickListener row )
	{
		this.row = row;
	}

	@Override
	public void onClick(View v) 
	{
		row.revision.delete();
		row.revisions.updateCurrentHifd();
	}
}
