/*
 * Deletes the bookmark at the position captured when the listener was built, then calls
 * applyPosition on the bookmark panel; if the list changes before the click, a different bookmark
 * is hit.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.model.Bookmark;

class BookmarkDeleteListener implements View.OnClickListener {
    final BookmarkLongClickListener owner;
    final int position;

    BookmarkDeleteListener(BookmarkLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((Bookmark) this.owner.bookmarks.bookmarkList.getAdapter().getItem(this.position)).delete();
        this.owner.bookmarks.applyPosition();
    }
}
