/*
 * Listens to a SliderMenu's layer and acts only when a close starts; every other callback does
 * nothing.
 */
package org.ralvovia.mashafui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import app.config.Preferences;

import com.wunderlist.slidinglayer.SlidingLayer;

class SlidingLayerListener implements SlidingLayer.OnInteractListener {
  final SliderMenu owner;

  SlidingLayerListener(final SliderMenu sliderMenu) {
    this.owner = sliderMenu;
  }

  @Override
  public void onOpen() {
  }

  @Override
  public void onClosed() {
  }

  @Override
  public void onShowPreview() {
  }

  @Override
  public void onOpened() {
  }

  @Override
  public void onPreviewShowed() {
  }

  @Override
  public void onClose() {
    // Hides the blocker and the soft keyboard on every close.
    MainScreen.getInstance().hideBlocker();
    ((InputMethodManager) this.owner.slider.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.owner.slider.getWindowToken(), 0);
    // This runs only in mode 4 when autoClose is false, that is, when the close did not come
    // through closeIfOpen.
    if (!(Preferences.getInstance().getMode() != 4 || this.owner.autoClose)) {
      MainScreen.getInstance().openSliderById();
    }
    MainScreen.getInstance().setSliderIds(this.owner.slider.getId(), -1);
    // Resets the flag for the next close, then runs the owner's onClosed hook.
    this.owner.autoClose = false;
    this.owner.onClosed();
  }
}
