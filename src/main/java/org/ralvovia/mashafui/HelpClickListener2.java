/*
 * Shows the Fasila help through the main screen, with one title string and a body of four
 * paragraphs separated by blank lines.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

class HelpClickListener2 implements View.OnClickListener {

	final HistoryMenu owner;

	@Override
	public void onClick(View v) {
		// The trailing 2 and 6 are passed to showMessageAt as given.
		MainScreen.getInstance().showMessageAt(
				owner.activity.getString(R.string.menu_help_2__6_fasila),
				owner.activity.getString(R.string.menu_help_2__6_fasila_1) + "\n\n"
						+ owner.activity.getString(R.string.menu_help_2__6_fasila_2) + "\n\n"
						+ owner.activity.getString(R.string.menu_help_2__6_fasila_3) + "\n\n"
						+ owner.activity.getString(R.string.menu_help_2__6_fasila_4),
				2, 6);
	}

	HelpClickListener2(HistoryMenu owner) {
		this.owner = owner;
	}
}
