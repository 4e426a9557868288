/*
 * Resets the revision progress of the Hifd at a captured row position: it clears revision_date,
 * sets counter to 0, saves, then reloads the menu list.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.model.Hifd;

class RevisionResetClickListener implements View.OnClickListener {
    final HifdItemLongClickListener owner;
    final int position;

    RevisionResetClickListener(HifdItemLongClickListener holder, int i) {
        this.owner = holder;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        Hifd hifd = (Hifd) this.owner.menu.listView.getAdapter().getItem(this.position);
        hifd.revision_date = null;
        hifd.counter = 0;
        // save must come before reloadList, which re-reads the records from Hifd.listAll.
        hifd.save();
        this.owner.menu.reloadList();
    }
}
