/*
 * Click handler for the bookmark panel's delete button: it deletes the panel's current bookmark,
 * or shows an error toast when none is set, then refreshes the list and hides the edit section.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.Toast;

import org.ralvovia.noortaiba.R;

class BookmarkDeleteListener2 implements View.OnClickListener {
    BookmarkPanel panel;

    BookmarkDeleteListener2(BookmarkPanel nb) {
        this.panel = nb;
    }

    @Override
    public void onClick(View view) {
        if (panel.bookmark != null) {
            panel.bookmark.delete();
        } else {
            Toast.makeText(panel.activity, "ERROR : BM = null", Toast.LENGTH_LONG).show();
        }

        // This runs in both branches, so the count text and the list are reread from storage even
        // when nothing was deleted.
        panel.applyPosition();
        panel.contentView.findViewById(R.id.menu_bm_add_section).setVisibility(View.GONE);
    }
}
