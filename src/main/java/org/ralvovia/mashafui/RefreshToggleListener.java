/*
 * Each check change asks SettingsMenu to recheck its apply button; the new state is not read here.
 */
package org.ralvovia.mashafui;

import android.widget.CompoundButton;

class RefreshToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsMenu owner;

    RefreshToggleListener(SettingsMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.owner.updateApplyButton();
    }
}
