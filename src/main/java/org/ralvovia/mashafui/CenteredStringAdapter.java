/*
 * Builds spinner rows from the array given at construction. Each drop-down entry is centered, and
 * the closed selection is drawn at text size 16; the panel reference is kept alongside.
 */
package org.ralvovia.mashafui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class CenteredStringAdapter extends ArrayAdapter<String>{
	CenteredStringAdapter(TarjamaPanel panel, Context ctx, int i, String[] strings){
		// ArrayAdapter wraps the array in a fixed-size list, so calling add or remove on this
		// adapter throws UnsupportedOperationException.
		super(ctx, i, strings);
		owner = panel;
	}
	@Override
	public View getDropDownView(int i, View convertView, ViewGroup parent) {
		TextView v = (TextView) super.getDropDownView(i, convertView, parent);
		v.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		return v;
	}
	@Override
	public View getView(int i, View convertView, ViewGroup parent) {
		TextView v = (TextView) super.getView(i, convertView, parent);
		v.setTextSize(16);
		return v;
	}
	final TarjamaPanel owner;
}
