/*
 * Handles a long press on a bookmark row: it hides the bookmark form, collapses the button strip
 * of any previously pressed row, shows the pressed row's strip, and binds its delete and edit
 * buttons to that row's position. Only one row's strip is open at a time, because the panel keeps
 * a single commentLayout reference.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import org.ralvovia.noortaiba.R;

/**
 * Long press listener for bookmark cell to open edit menu
 */
class BookmarkLongClickListener implements AdapterView.OnItemLongClickListener {
    final BookmarkPanel bookmarks;

    BookmarkLongClickListener(BookmarkPanel bookmarks) {
        this.bookmarks = bookmarks;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   final int position, long id) {

        this.bookmarks.showBookmarkForm(false);
        // Null on the first long press, when no row strip has been opened yet.
        if (this.bookmarks.commentLayout != null) {
            this.bookmarks.commentLayout.setVisibility(View.GONE);
        }
        this.bookmarks.commentLayout = (LinearLayout) view.findViewById(R.id.btn_layout);
        this.bookmarks.commentLayout.setVisibility(View.VISIBLE);
        this.bookmarks.commentLayout.findViewById(R.id.btn_delete)
                .setOnClickListener(new BookmarkDeleteListener(this, position));
        this.bookmarks.commentLayout.findViewById(R.id.btn_edit)
                .setOnClickListener(new BookmarkEditListener(this, position));
        // True marks the long press as consumed, so the list does not also deliver an item click.
        return true;
    }
}
