/*
 * On tap, toggles the index slider on the main screen instance.
 */
package org.ralvovia.mashafui;

import android.view.View;

class RefreshClickListener2 implements View.OnClickListener {

	final MashafMenu owner;

	@Override
	public void onClick(View v) {

		MainScreen.getInstance().toggleIndexSlider();
	}

	RefreshClickListener2(MashafMenu owner) {
		this.owner = owner;
	}
}
