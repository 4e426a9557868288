/*
 * Steps the page spinner by one entry and wraps around over positions 0 to 603.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;
import app.support.QuranConfig;

class HifdPageButtonListener implements View.OnClickListener {

	final HifdMenu owner;

	@Override
	public void onClick(View view) {
		int ind2;

		// Which button moves forward depends on fontIndex: the left one when it is 0, the right
		// one otherwise.
		if (QuranConfig.fontIndex == 0 && view.getId() == R.id.menu_hifd_page_btn_left || QuranConfig.fontIndex != 0 && view.getId() == R.id.menu_hifd_page_btn_right)
			ind2 = owner.pageSpinner.getSelectedItemPosition() + 1;
		else
			ind2 = owner.pageSpinner.getSelectedItemPosition() - 1;

		// For example, moving forward from 603 gives 604, which wraps to 0, and moving back from 0
		// gives -1, which wraps to 603.
		if (ind2 < 0)
			ind2 = 603;

		if (ind2 > 603)
			ind2 = 0;

		owner.pageSpinner.setSelection(ind2);
	}

	HifdPageButtonListener(HifdMenu owner) {
		this.owner = owner;
	}
}
