/*
 * Builds spinner rows from a string list that starts empty. Each drop-down entry is centered, and
 * the closed selection is drawn at text size 16; the panel reference is kept alongside.
 */
package org.ralvovia.mashafui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class CenteredDefaultAdapter extends ArrayAdapter<String>{
	CenteredDefaultAdapter(TarjamaPanel panel, Context ctx, int i){
		super(ctx, i);
		owner = panel;
	}
	@Override
	public View getDropDownView(int i, View convertView, ViewGroup parent) {
		// The cast needs the layout resource passed as i to be a plain TextView, otherwise it
		// throws ClassCastException.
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
