/*
 * Asks the user to confirm deleting downloaded audio for the reciter and aya range chosen in the
 * owning DlAudioMenu's five spinners. Spinner positions are first turned into absolute sura and
 * aya numbers, then the number of ayat in the range is counted. Confirming hands the count, the
 * reciter id and both ends of the range to a DeleteConfirmListener. Declining only closes the
 * dialog.
 */
package org.ralvovia.mashafui;

import android.support.v7.app.AlertDialog;
import android.view.View;

import app.cache.QuranRepository;

import org.ralvovia.noortaiba.R;

class AudioDeleteClickListener implements View.OnClickListener {
  final DlAudioMenu owner;

  AudioDeleteClickListener(final DlAudioMenu dlAudioMenu) {
    this.owner = dlAudioMenu;
  }

  @Override
  public void onClick(View v) {
    // The reciter id comes from the adapter item at the selected position, so that adapter must
    // hold DlAudioMenu.ReciterItem objects.
    final int reciterId = ((DlAudioMenu.ReciterItem) this.owner.reciterSpinner.getAdapter().getItem(this.owner.reciterSpinner.getSelectedItemPosition())).id;
    final int fromSura = this.owner.suwarFromSpinner.getSelectedItemPosition() + 1;
    final int fromAya = this.owner.ayatFromSpinner.getSelectedItemPosition() + 1;
    // The end sura list starts at the start sura, so position 0 means the start sura itself; for
    // example, fromSura 2 at position 3 gives toSura 5.
    final int toSura = this.owner.suwarToSpinner.getSelectedItemPosition() + fromSura;
    int toAya = this.owner.ayatToSpinner.getSelectedItemPosition() + 1;
    String toStr = "";
    boolean equalAya = false;
    int count;
    String toSuraStr;
    if (fromSura == toSura) {
      // within one sura the end aya list starts at the start aya
      toAya += fromAya - 1;
      // For example, fromAya 5 and end position 2 give toAya 2+1+4 = 7, so the count is 7-5+1 = 3.
      count = toAya - fromAya + 1;
      toSuraStr = "";
      if (fromAya == toAya) {
        equalAya = true;
      }
    } else {
      toSuraStr = this.owner.resources.getString(R.string.general_sura) + " " + QuranRepository.getInstance().getSurah(toSura).getSurahName() + ", ";
      // Counts the rest of the start sura including fromAya plus the first toAya ayat of the end
      // sura, then adds whole suras in the loop; from 280 of a 286-aya sura to aya 10 gives 7+10 =
      // 17.
      count = QuranRepository.getInstance().getSurahAyaCount(fromSura) - fromAya + 1 + toAya;
      for (int i = fromSura + 1; i < toSura; i++) {
        count += QuranRepository.getInstance().getSurahAyaCount(i);
      }
    }
    // A single-aya range leaves out the "to" part, so the message names only the start aya.
    if (!equalAya) {
      toStr = " " + this.owner.resources.getString(R.string.menu_dl_audio_to) + " " + toSuraStr + this.owner.resources.getString(R.string.general_alAya) + " " + toAya;
    }
    AlertDialog.Builder confirmDeleteDialog = new AlertDialog.Builder(this.owner.activity, R.style.DialogStyle);
    confirmDeleteDialog.setIcon(android.R.drawable.ic_dialog_alert);
    confirmDeleteDialog.setTitle(R.string.menu_dl_audio_delete_title);
    confirmDeleteDialog.setMessage(this.owner.resources.getString(R.string.menu_dl_audio_delete_message) + " " + this.owner.resources.getString(R.string.general_sura) + " " + QuranRepository.getInstance().getSurah(fromSura).getSurahName() + ", " + this.owner.resources.getString(R.string.general_alAya) + " " + fromAya + toStr);
    confirmDeleteDialog.setPositiveButton(R.string.menu_dl_delete_yes, new DeleteConfirmListener(this, count, reciterId, fromSura, fromAya, toSura, toAya));
    confirmDeleteDialog.setNegativeButton(R.string.menu_dl_delete_no, null);
    confirmDeleteDialog.show();
  }
}
