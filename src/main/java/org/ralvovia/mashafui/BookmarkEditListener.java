/*
 * Loads the bookmark at a fixed list row into the panel and opens the bookmark form for editing.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.model.Bookmark;

/**
 *  Listener for bookmark modification
 */
class BookmarkEditListener implements View.OnClickListener {
    final BookmarkLongClickListener longClickListener;
    /**
     * Row index captured at long-press time; the adapter item is looked up only on click, so it
     * must still match that row.
     */
    final int position;

    BookmarkEditListener(BookmarkLongClickListener longClickListener, int position) {
        this.longClickListener = longClickListener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Set before showBookmarkForm(true) runs, so the panel already holds the chosen bookmark
        // when the form opens.
        this.longClickListener.bookmarks.bookmark = (Bookmark) this.longClickListener.bookmarks.bookmarkList.getAdapter()
                .getItem(this.position);
        this.longClickListener.bookmarks.showBookmarkForm(true);
    }
}
