/*
 * Click handler for the bookmark panel's edit button: it copies the comment field into the panel's
 * current bookmark and saves it, or shows an error toast when no bookmark is set. Afterwards it
 * refreshes the list and hides the edit section.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import org.ralvovia.noortaiba.R;

class BookmarkEditListener2 implements View.OnClickListener {
    BookmarkPanel panel;

    BookmarkEditListener2(BookmarkPanel nb) {
        this.panel = nb;
    }

    @Override
    public void onClick(View view) {
        if (panel.bookmark != null) {
            // The field text replaces the description entirely, so an empty field stores an empty
            // string.
            panel.bookmark.description = ((EditText) panel.contentView.findViewById(R.id.menu_bm_input_comment)).getText().toString();
            panel.bookmark.save();
        } else {
            Toast.makeText(panel.activity, "ERROR : BM = null", Toast.LENGTH_LONG).show();
        }

        panel.applyPosition();
        panel.contentView.findViewById(R.id.menu_bm_add_section).setVisibility(View.GONE);
    }
}
