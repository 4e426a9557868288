/*
 * Click handler in the settings menu that asks the MainScreen singleton to refresh its main slider
 * list.
 */
package org.ralvovia.mashafui;

import android.view.View;

class ToggleHelpClickListener implements View.OnClickListener {
    final SettingsMenu owner;

    ToggleHelpClickListener(SettingsMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        MainScreen.getInstance().refreshMainSliderList();
    }
}
