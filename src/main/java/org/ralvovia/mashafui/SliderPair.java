/*
 * Holds two list sliders so that new content opens in whichever one is closed while the other
 * shuts.
 */
package org.ralvovia.mashafui;

import android.app.Activity;

import org.ralvovia.noortaiba.R;

public class SliderPair {

  private ListMenuSlider primary;

  private ListMenuSlider secondary;

  public SliderPair(Activity mainActivity) {
    this.primary = new ListMenuSlider(mainActivity, R.id.menu_list_slider);
    this.secondary = new ListMenuSlider(mainActivity, R.id.menu_list_slider_b);
  }

  public boolean hasOpenSlider() {
    // Because || stops early, an open secondary is closed and primary is left alone; the result
    // says whether either close started.
    return this.secondary.closeIfOpen() || this.primary.closeIfOpen();
  }

  /**
   * If primary is open, it is closed and secondary is returned; otherwise secondary is closed and
   * primary is returned.
   */
  public ListMenuSlider getActiveSlider() {
    if (this.primary.slider.isOpened()) {
      this.primary.closeIfOpen();
      return this.secondary;
    }
    this.secondary.closeIfOpen();
    return this.primary;
  }

  public ListMenuSlider getPrimary() {
    return this.primary;
  }

  public ListMenuSlider getSecondary() {
    return this.secondary;
  }
}
