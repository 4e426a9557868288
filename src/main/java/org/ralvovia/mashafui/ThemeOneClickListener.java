/*
 * Stores theme 1 and calls the activity's onConfigurationChanged with null, so that override has
 * to accept a null configuration.
 */
package org.ralvovia.mashafui;

import android.view.View;

import app.config.Preferences;

class ThemeOneClickListener implements View.OnClickListener {
  final ThemeSettingsSlider owner;

  ThemeOneClickListener(final ThemeSettingsSlider themeSettingsSlider) {
    this.owner = themeSettingsSlider;

  }

  @Override
  public void onClick(View v) {
    Preferences.getInstance().setTheme(1);
    this.owner.activity.onConfigurationChanged(null);
  }
}
