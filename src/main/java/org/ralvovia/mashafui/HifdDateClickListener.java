/*
 * Updates the menu's current hifd record, asking the menu to load one if none is set. The first
 * click sets hifd_date; later clicks set revision_date and increment counter. Each click stamps
 * update_date, saves the record and reloads it.
 */
package org.ralvovia.mashafui;

import android.view.View;

import java.util.Calendar;

class HifdDateClickListener implements View.OnClickListener {

	
	final HifdMenu owner;
	HifdDateClickListener(HifdMenu owner) {
		this.owner =owner;
		
	}
	
	@Override
	public void onClick(View v) {

		if(owner.currentHifd == null) {
			owner.updateCurrentHifd();
		}
		if(owner.currentHifd.hifd_date == null) {
			owner.currentHifd.hifd_date = Calendar.getInstance().getTime();
		} else {
			owner.currentHifd.revision_date = Calendar.getInstance().getTime();
			owner.currentHifd.counter++;
		}
		owner.currentHifd.update_date = Calendar.getInstance().getTime();
		owner.currentHifd.save();
		owner.updateCurrentHifd();
	}

}
