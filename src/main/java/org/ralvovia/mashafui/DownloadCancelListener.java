/*
 * Puts the DlAudioMenu, reached through the download listener it belongs to, back into its idle
 * state after a download is cancelled.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

class DownloadCancelListener implements View.OnClickListener {
  final AudioDownloadListener owner;

  DownloadCancelListener(final AudioDownloadListener audioDownloadListener) {
    this.owner = audioDownloadListener;
  }

  @Override
  public void onClick(View v) {
    // Refreshes the menu, re-enables all five range spinners, shows the button row again and hides
    // the progress layout.
    this.owner.owner.refreshAll();
    this.owner.owner.reciterSpinner.setEnabled(true);
    this.owner.owner.suwarFromSpinner.setEnabled(true);
    this.owner.owner.ayatFromSpinner.setEnabled(true);
    this.owner.owner.suwarToSpinner.setEnabled(true);
    this.owner.owner.ayatToSpinner.setEnabled(true);
    this.owner.owner.contentView.findViewById(R.id.menu_dl_audio_btns_layout).setVisibility(View.VISIBLE);
    this.owner.owner.contentView.findViewById(R.id.menu_dl_audio_downloading_layout).setVisibility(View.GONE);
  }
}
