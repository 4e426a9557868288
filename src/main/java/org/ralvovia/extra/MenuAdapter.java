package org.ralvovia.extra;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Menu rows from {view id, label string, icon drawable}. Each row takes the entry's view id,
 * because MainActivity.abClicked tells the rows apart by it.
 */
public class MenuAdapter extends ArrayAdapter<int[]> {
    public MenuAdapter(Context context, int[][] items) {
        super(context, android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList(items)));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        int[] item = getItem(position);
        row.setId(item[0]);
        row.setText(item[1]);
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(item[2], 0, 0, 0);
        return row;
    }
}
