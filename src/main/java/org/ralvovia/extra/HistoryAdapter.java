package org.ralvovia.extra;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import org.ralvovia.model.Fasila;
import org.ralvovia.noortaiba.R;

/**
 * The reading history (fasila): one row per stored page, with its date.
 */
public class HistoryAdapter extends ArrayAdapter<Fasila> {
    public HistoryAdapter(Context context, List<Fasila> items) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        Fasila fasila = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(getContext().getString(R.string.menu_index_safha) + " " + fasila.page);
        ((TextView) row.findViewById(android.R.id.text2)).setText(fasila.date);
        return row;
    }
}
