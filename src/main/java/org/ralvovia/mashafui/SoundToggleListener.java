/*
 * Applies keep-screen-on right away through MainScreen and saves it with setForceScreenOn, so the
 * screen and the saved preference change together.
 */
package org.ralvovia.mashafui;

import android.widget.CompoundButton;

import app.config.Preferences;

class SoundToggleListener implements CompoundButton.OnCheckedChangeListener {
  final SettingsMenu owner;

  SoundToggleListener(final SettingsMenu settingsMenu) {
    this.owner = settingsMenu;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    MainScreen.getInstance().setKeepScreenOn2(isChecked);
    Preferences.getInstance().setForceScreenOn(isChecked);
  }
}
