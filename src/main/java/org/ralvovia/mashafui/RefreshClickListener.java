/*
 * Calls the owning DlAudioMenu's cancelDownload on each click.
 */
package org.ralvovia.mashafui;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
  final DlAudioMenu owner;

  RefreshClickListener(final DlAudioMenu dlAudioMenu) {
    this.owner = dlAudioMenu;
  }

  @Override
  public void onClick(View v) {
    owner.cancelDownload();
  }
}
