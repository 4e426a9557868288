/*
 * Turns the About list's child rows into an accordion where only one row is open at a time. Each
 * click first collapses the row in the adapter's shared expandedView field, then expands the
 * clicked row, unless it was that same row or has no toggle icon.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import org.ralvovia.noortaiba.R;

class AboutChildClickListener implements ExpandableListView.OnChildClickListener {
    final AboutMenu owner;

    AboutChildClickListener(AboutMenu owner) {
        this.owner = owner;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        if (owner.adapter.expandedView != null) {
            owner.adapter.expandedView.setBackgroundColor(0x15000000);
            owner.adapter.expandedView.findViewById(R.id.list_item_help_body).setVisibility(View.GONE);
            ((ImageView) owner.adapter.expandedView.findViewById(R.id.image_toggle))
                    .setImageResource(R.drawable.cb_down);
        }
        // A row whose toggle icon is GONE has nothing to expand, so tracking is cleared and the
        // click is still consumed.
        if (view.findViewById(R.id.image_toggle).getVisibility() == View.GONE) {
            owner.adapter.expandedView = null;
            return true;
        }
        // A click on the open row has already collapsed it above, so only the pointer is cleared
        // here.
        if (owner.adapter.expandedView != view) {
            owner.adapter.expandedView = view;
            owner.adapter.expandedView.setBackgroundColor(0x05000000);
            owner.adapter.expandedView.findViewById(R.id.list_item_help_body).setVisibility(View.VISIBLE);
            ((ImageView) owner.adapter.expandedView.findViewById(R.id.image_toggle))
                    .setImageResource(R.drawable.cb_up);
        } else {
            owner.adapter.expandedView = null;
        }
        return true;
    }
}
