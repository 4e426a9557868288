/*
 * Closes the bookmark add section without saving: the panel's pending bookmark is cleared and the
 * section is hidden.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

/**
 *  Listener for bookmark addition menu cancellation
 */
class BookmarkCloseListener implements View.OnClickListener {
    final BookmarkPanel bookmarks;

    BookmarkCloseListener(BookmarkPanel bookmarks) {
        this.bookmarks = bookmarks;
    }

    @Override
    public void onClick(View v) {
        // Cleared first so that no bookmark stays pending once the add section is gone.
        this.bookmarks.bookmark = null;
        this.bookmarks.contentView.findViewById(R.id.menu_bm_add_section)
                .setVisibility(View.GONE);
    }
}
