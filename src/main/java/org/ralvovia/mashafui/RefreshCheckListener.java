/*
 * Checkbox listener that makes the settings menu recompute its apply button whenever the box is
 * toggled, in either direction.
 */
package org.ralvovia.mashafui;

import android.widget.CompoundButton;

class RefreshCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsMenu owner;

    RefreshCheckListener(SettingsMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.owner.updateApplyButton();
    }
}
