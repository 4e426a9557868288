/*
 * On click, calls MainScreen's openAllSideSlider and ignores the clicked view.
 */
package org.ralvovia.mashafui;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
  final ListMenuSlider owner;

  BackButtonListener(final ListMenuSlider listMenuSlider) {
    this.owner = listMenuSlider;
  }

  @Override
  public void onClick(View v) {
    MainScreen.getInstance().openAllSideSlider();
  }
}
