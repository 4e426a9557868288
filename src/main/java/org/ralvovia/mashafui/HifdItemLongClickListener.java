/*
 * Shows the action buttons for a long-pressed hifd row and wires them to that row's position. Only
 * one row's buttons are visible at a time, because the menu remembers the open layout in
 * selectedButtonLayout.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import org.ralvovia.model.Hifd;
import org.ralvovia.noortaiba.R;

class HifdItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final HifdListMenu menu;

    HifdItemLongClickListener(HifdListMenu hifdListMenu) {
        this.menu = hifdListMenu;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Hides the previously opened row's buttons before tracking the new row.
        if (this.menu.selectedButtonLayout != null) {
            this.menu.selectedButtonLayout.setVisibility(View.GONE);
        }
        this.menu.selectedButtonLayout = (LinearLayout) view.findViewById(R.id.btn_layout);
        this.menu.selectedButtonLayout.setVisibility(View.VISIBLE);
        // The revision-reset button is hidden for items that have no revision_date.
        if (((Hifd) this.menu.listView.getAdapter().getItem(i)).revision_date == null) {
            this.menu.selectedButtonLayout.findViewById(R.id.btn_delete_revision).setVisibility(View.GONE);
        }
        this.menu.selectedButtonLayout.findViewById(R.id.btn_delete).setOnClickListener(new DeleteItemClickListener(this, i));
        this.menu.selectedButtonLayout.findViewById(R.id.btn_delete_revision).setOnClickListener(new RevisionResetClickListener(this, i));
        // Returning true consumes the long press, so the list's item click listener does not also
        // fire.
        return true;
    }
}
