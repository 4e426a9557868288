/*
 * Handles the master rules checkbox. It saves the show preference, and mirrors it to the
 * main-strip preference only while listenersEnabled is set, which this handler turns on at the
 * end. It then sets every group box m1_cb to m<groupCount>_cb to the same state and runs a single
 * refresh.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.config.Preferences;

class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {

	final ColoringMenu owner;

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// showMenuChecked is true only while this handler runs.
		owner.showMenuChecked = true;

		if (isChecked) {
			// save changes in file
			Preferences.getInstance().setAhkamShow(true);

			if (owner.listenersEnabled) { Preferences.getInstance().setMainAhkamShow(true); }

			if (owner.menuCheckListening) {
				for (int i = 0; i < owner.groupCount; i++) {
					// The flag is cleared on every pass because each group box's listener sets
					// menuCheckListening back to true after handling its change. Keeping it false
					// here stops those listeners from refreshing once per group, e.g. three
					// refreshes for groupCount 3.
					owner.menuCheckListening = false;
					((CheckBox) owner.contentView.findViewWithTag("m" + (i + 1) + "_cb")).setChecked(true);
				}

				MainScreen.getInstance().slidingMenuMainAhkam.refresh();
				MainScreen.getInstance().refreshCurlAt(-1);
				Log.d("FLOOD", "ref3");
			}
		} else {
			// save changes in file
			Preferences.getInstance().setAhkamShow(false);

			if (owner.listenersEnabled) { Preferences.getInstance().setMainAhkamShow(false); }

			if (owner.menuCheckListening) {
				for (int i = 0; i < owner.groupCount; i++) {
					// The flag is cleared on every pass for the same reason as in the checked
					// branch, so only the single refresh below runs.
					owner.menuCheckListening = false;
					// uncheck the group
					((CheckBox) owner.contentView.findViewWithTag("m" + (i + 1) + "_cb")).setChecked(false);
				}

				MainScreen.getInstance().slidingMenuMainAhkam.refresh();
				MainScreen.getInstance().refreshCurlAt(-1);
				Log.d("FLOOD", "ref4");
			}
		}

		owner.showMenuChecked = false;
		owner.menuCheckListening = true;

		owner.listenersEnabled = true;
	}

	ToggleCheckListener(ColoringMenu owner) {
		this.owner = owner;
	}
}
