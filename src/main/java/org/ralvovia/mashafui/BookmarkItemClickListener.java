/*
 * Reads the tapped Bookmark from the panel's list adapter and asks the MainScreen singleton to go
 * to its sura and aya, passing four fixed flags.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.AdapterView;

import org.ralvovia.model.Bookmark;

class BookmarkItemClickListener implements AdapterView.OnItemClickListener {
    final BookmarkPanel owner;

    BookmarkItemClickListener(BookmarkPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bookmark bookmark = (Bookmark) this.owner.bookmarkList.getAdapter().getItem(position);
        MainScreen.getInstance().requestGoToAya(bookmark.sura, bookmark.aya, true, true, false, true);
    }
}
