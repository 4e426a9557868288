/*
 * Array adapter over a fixed String array for the tafsir panel: dropdown rows are centered, and
 * the closed view uses 16 sp text.
 */
package org.ralvovia.mashafui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class TextArrayAdapter extends ArrayAdapter<String> {
    final TafsirPanel panel;

    TextArrayAdapter(TafsirPanel tafsirPanel, Context context, int i, String[] strArr) {
        // The array is handed to ArrayAdapter at construction, so the items exist from the start.
        super(context, i, strArr);
        this.panel = tafsirPanel;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        // The item layout must be a single TextView, or the cast fails.
        View dropDownView = super.getDropDownView(i, view, viewGroup);
        ((TextView) dropDownView).setGravity(Gravity.CENTER);
        return dropDownView;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only the closed view is resized; dropdown rows keep the layout's own text size.
        View view2 = super.getView(i, view, viewGroup);
        ((TextView) view2).setTextSize(16.0f);
        return view2;
    }
}
