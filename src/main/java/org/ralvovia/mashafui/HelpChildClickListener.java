/*
 * Tracks the single expanded row in the adapter's expandedView field. Each row is restyled through
 * its background shade, the visibility of its body and its toggle icon.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import org.ralvovia.noortaiba.R;

// Expands the body of the tapped help item and collapses the one expanded before,
// so at most one item stays expanded.
class HelpChildClickListener implements ExpandableListView.OnChildClickListener {

    final HelpPanel listMenu;

    HelpChildClickListener(HelpPanel listMenu) {
    this.listMenu = listMenu;
    }

    @Override
    public boolean onChildClick(final ExpandableListView parent, View view, int i, int i1, long id) {
        // The previously expanded row is always collapsed first, even when it is the row being
        // tapped.
        if (listMenu.adapter.expandedView != null) {
            // These are ARGB black at low alpha: collapsed rows get 0x15000000, which is darker
            // than the 0x05000000 used for the expanded row.
            listMenu.adapter.expandedView.setBackgroundColor(0x15000000);
            listMenu.adapter.expandedView.findViewById(R.id.list_item_help_body).setVisibility(View.GONE);
            ((ImageView) listMenu.adapter.expandedView.findViewById(R.id.image_toggle)).setImageResource(R.drawable.cb_down);
            Log.d("noortaiba","end in click ");
        }
        // A row whose toggle icon is GONE never expands. Tapping it only collapses the previous
        // row and clears expandedView.
        if (view.findViewById(R.id.image_toggle).getVisibility() == View.GONE) {
            listMenu.adapter.expandedView = null;
            return true;
        }
        // A second tap on the expanded row leaves it collapsed from the step above and clears the
        // field, so it works as a toggle.
        if (listMenu.adapter.expandedView != view) {
            listMenu.adapter.expandedView = view;
            listMenu.adapter.expandedView.setBackgroundColor(0x05000000);
            listMenu.adapter.expandedView.findViewById(R.id.list_item_help_body).setVisibility(View.VISIBLE);
            ((ImageView) listMenu.adapter.expandedView.findViewById(R.id.image_toggle)).setImageResource(R.drawable.cb_up);
        } else {
            listMenu.adapter.expandedView = null;
        }
        // Returning true marks the child click as handled.
        return true;
    }
}
