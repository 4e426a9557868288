/*
 * On click, deletes the Hifd at the position captured at long-click time, then calls reloadList so
 * the menu re-reads all records.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.model.Hifd;

class DeleteItemClickListener implements View.OnClickListener {
    final HifdItemLongClickListener owner;
    final int position;

    DeleteItemClickListener(HifdItemLongClickListener holder, int i) {
        this.owner = holder;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        ((Hifd) this.owner.menu.listView.getAdapter().getItem(this.position)).delete();
        this.owner.menu.reloadList();
    }
}
