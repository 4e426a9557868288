/*
 * Recomputes whether Apply is enabled each time the attached check box changes, so Apply is
 * enabled only while the controls differ from saved preferences.
 */
package org.ralvovia.mashafui;

import android.widget.CompoundButton;

class SettingsCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsMenu owner;

    SettingsCheckChangeListener(SettingsMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.updateApplyButton();
    }
}
