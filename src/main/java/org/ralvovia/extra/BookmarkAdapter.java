package org.ralvovia.extra;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import app.support.QuranConfig;
import org.ralvovia.model.Bookmark;
import org.ralvovia.noortaiba.R;

/**
 * Bookmark rows: sura and aya, the comment, and the edit and delete buttons (btn_layout) that a
 * long press shows.
 */
public class BookmarkAdapter extends ArrayAdapter<Bookmark> {
    public BookmarkAdapter(Context context, List<Bookmark> items) {
        super(context, R.layout.list_item_bookmark, R.id.head, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        Bookmark bookmark = getItem(position);
        ((TextView) row.findViewById(R.id.head)).setText(getContext().getString(R.string.general_sura) + " " + QuranConfig.surahNames[bookmark.sura - 1]
                + ", " + getContext().getString(R.string.general_aya) + " " + bookmark.aya);
        ((TextView) row.findViewById(R.id.body)).setText(bookmark.description);
        row.findViewById(R.id.btn_layout).setVisibility(View.GONE);
        return row;
    }
}
