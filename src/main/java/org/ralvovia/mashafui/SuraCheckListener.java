/*
 * Handles a group checkbox: it reports the group's state to the main screen and, when the owner
 * allows group propagation, copies the state to the child boxes prefix_1 to prefix_count, e.g.
 * m2_1 to m2_3 for prefix "m2" and count 3.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;

class SuraCheckListener implements CompoundButton.OnCheckedChangeListener {

	final ColoringMenu owner;
	final String prefix;
	final int count;

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		MainScreen.getInstance().setAhkamText(prefix + "_cb", isChecked);

		if (owner.groupCheckListening) {
			boolean ref = owner.menuCheckListening;
			// menuCheckListening stays cleared while the children change. The refresh runs only if
			// the flag was set on entry, and afterwards the flag is set to true even if it was
			// false on entry.
			owner.menuCheckListening = false;

			for (int k = 1; k <= count; k++) {
				String localTag = prefix + "_" + k;
				((CheckBox) owner.contentView.findViewWithTag(localTag))
						.setChecked(isChecked);
			}

			if (ref) {
				Log.d("FLOOD", "ref2 > original");
				MainScreen.getInstance().slidingMenuMainAhkam.refresh();
				MainScreen.getInstance().refreshCurlAt(-1);
			}

			Log.d("FLOOD", "ref2");

			owner.menuCheckListening = true;

		}
	}

	SuraCheckListener(ColoringMenu owner, String prefix, int count) {
		this.owner = owner;
		this.prefix = prefix;
		this.count = count;
	}
}
