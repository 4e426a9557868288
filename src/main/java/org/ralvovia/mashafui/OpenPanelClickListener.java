/*
 * Click handler that asks the MainScreen singleton to refresh its main slider list on each click.
 */
package org.ralvovia.mashafui;

import android.view.View;

class OpenPanelClickListener implements View.OnClickListener {
    final ThemeSettingsSlider owner;

    OpenPanelClickListener(ThemeSettingsSlider owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        MainScreen.getInstance().refreshMainSliderList();
    }
}
