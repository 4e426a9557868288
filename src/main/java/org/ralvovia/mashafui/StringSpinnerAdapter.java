/*
 * Spinner adapter for the tafsir panel whose rows are plain TextViews: dropdown rows get centered
 * text, and the closed spinner view gets 16 sp text.
 */
package org.ralvovia.mashafui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class StringSpinnerAdapter extends ArrayAdapter<String> {
    final TafsirPanel panel;

    StringSpinnerAdapter(TafsirPanel tafsirPanel, Context context, int i) {
        // Created with no items, so entries must be added after construction.
        super(context, i);
        this.panel = tafsirPanel;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        // The closed spinner uses 16 sp text.
        View dropDownView = super.getDropDownView(i, view, viewGroup);
        ((TextView) dropDownView).setGravity(Gravity.CENTER);
        return dropDownView;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The size is set on every call, so recycled views also stay at 16 sp.
        View view2 = super.getView(i, view, viewGroup);
        ((TextView) view2).setTextSize(16.0f);
        return view2;
    }
}
