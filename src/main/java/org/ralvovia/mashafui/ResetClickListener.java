/*
 * Click handler that sets the theme preference back to 0, then calls the activity's
 * onConfigurationChanged with a null configuration so the change is applied.
 */
package org.ralvovia.mashafui;

import android.view.View;

import app.config.Preferences;

class ResetClickListener implements View.OnClickListener {
    final ThemeSettingsSlider owner;

    ResetClickListener(ThemeSettingsSlider owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Preferences.getInstance().setTheme(0);
        this.owner.activity.onConfigurationChanged(null);
    }
}
