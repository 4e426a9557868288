/*
 * Steps the sura spinner by one entry and wraps around over positions 0 to 113.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;
import app.support.QuranConfig;

class HifdSuraButtonListener implements View.OnClickListener {

	final HifdMenu owner;

	@Override
	public void onClick(View view) {
		int ind2;

		// Which button moves forward depends on fontIndex: the left one when it is 0, the right
		// one otherwise.
		if (QuranConfig.fontIndex == 0 && view.getId() == R.id.menu_hifd_sura_btn_left || QuranConfig.fontIndex != 0 && view.getId() == R.id.menu_hifd_sura_btn_right)
			ind2 = owner.suraSpinner.getSelectedItemPosition() + 1;
		else
			ind2 = owner.suraSpinner.getSelectedItemPosition() - 1;

		// For example, moving forward from 113 gives 114, which wraps to 0, and moving back from 0
		// gives -1, which wraps to 113.
		if (ind2 < 0)
			ind2 = 113;

		if (ind2 > 113)
			ind2 = 0;

		owner.suraSpinner.setSelection(ind2);
	}

	HifdSuraButtonListener(HifdMenu owner) {
		this.owner = owner;
	}
}
