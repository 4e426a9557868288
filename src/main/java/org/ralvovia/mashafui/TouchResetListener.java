/*
 * On each touch, sets MainScreen's download progress to -1.
 */
package org.ralvovia.mashafui;

import android.view.MotionEvent;
import android.view.View;

class TouchResetListener implements View.OnTouchListener {
  final DlAudioMenu owner;

  TouchResetListener(final DlAudioMenu dlAudioMenu) {
    this.owner = dlAudioMenu;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    MainScreen.getInstance().setDownloadProgress(-1);
    // Returning false leaves the touch unconsumed, so the view still handles it as usual.
    return false;
  }
}
