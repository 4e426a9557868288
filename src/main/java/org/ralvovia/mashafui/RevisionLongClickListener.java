/*
 * On long press of a revision row, shows that row's button bar and wires its delete and
 * clear-revision buttons to the row's Hifd record.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.LinearLayout;

import org.ralvovia.model.Hifd;
import org.ralvovia.noortaiba.R;

class RevisionLongClickListener implements View.OnLongClickListener
{
	final HifdMenu	revisions;
	final Hifd		revision;

	RevisionLongClickListener( HifdMenu revisions, Hifd revision )
	{
		this.revisions = revisions;
		this.revision = revision;
	}

	@Override
	public boolean onLongClick(View v)
	{
		// The menu keeps at most one bar open. The bar of the previously pressed row is hidden
		// before this row's bar is stored and shown.
		if ( revisions.controlLayout != null )
			revisions.controlLayout.setVisibility( View.GONE );
		revisions.controlLayout = (LinearLayout) v.findViewById(R.id.btn_layout);
		revisions.controlLayout.setVisibility( View.VISIBLE );
		// A record without a revision date has nothing to clear, so its clear button is hidden.
		if ( revision.revision_date == null )
			revisions.controlLayout.findViewById( R.id.btn_delete_revision ).setVisibility( View.GONE );
		revisions.controlLayout.findViewById( R.id.btn_delete ).setOnClickListener( new RevisionDeleteClickListener(this) );
		revisions.controlLayout.findViewById( R.id.btn_delete_revision ).setOnClickListener( new RevisionClearClickListener(this) );
        // Returning true consumes the long press, so no click follows it.
        return true;
	}
}
