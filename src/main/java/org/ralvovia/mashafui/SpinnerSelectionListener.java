/*
 * Any spinner selection asks SettingsMenu to recheck its apply button; losing the selection does
 * nothing.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.AdapterView;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
  final SettingsMenu owner;

  SpinnerSelectionListener(final SettingsMenu settingsMenu) {
    this.owner = settingsMenu;
  }

  @Override
  public void onItemSelected(AdapterView<?> view, View v, int position, long id) {
    this.owner.updateApplyButton();
  }

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {
  }
}
