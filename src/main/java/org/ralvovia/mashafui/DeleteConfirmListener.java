/*
 * Positive-button handler of a delete confirmation dialog. It locks the audio range spinners and
 * switches the download panel into a progress view labelled as deleting. It then passes the stored
 * sura/ayah range to DownloadManager.downloadRange, together with a DeleteProgressListener that
 * reports back to the same panel. The constructor captures the range and counts chosen when the
 * dialog was built.
 */
package org.ralvovia.mashafui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.ralvovia.noortaiba.R;

import app.download.DownloadManager;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final AudioDeleteClickListener parent;
    /**
     * Number of ayat expected to be processed. It becomes the progress bar maximum, which
     * DeleteProgressListener compares against to detect completion.
     */
    final int totalCount;
    final int suraFrom;
    final int ayahFrom;
    final int suraTo;
    final int ayahTo;
    /**
     * Passed through unchanged as the count argument of downloadRange.
     */
    final int count;

    DeleteConfirmListener(AudioDeleteClickListener parent, int totalCount, int suraFrom, int ayahFrom, int suraTo, int ayahTo, int count) {
        this.parent = parent;
        this.totalCount = totalCount;
        this.suraFrom = suraFrom;
        this.ayahFrom = ayahFrom;
        this.suraTo = suraTo;
        this.ayahTo = ayahTo;
        this.count = count;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // All five range spinners are disabled before the work starts, so the range shown cannot
        // be edited while it runs.
        this.parent.owner.reciterSpinner.setEnabled(false);
        this.parent.owner.suwarFromSpinner.setEnabled(false);
        this.parent.owner.ayatFromSpinner.setEnabled(false);
        this.parent.owner.suwarToSpinner.setEnabled(false);
        this.parent.owner.ayatToSpinner.setEnabled(false);
        ((TextView) this.parent.owner.contentView.findViewById(R.id.menu_dl_audio_text_message)).setText("");
        ((TextView) this.parent.owner.contentView.findViewById(R.id.menu_dl_audio_text_state)).setText(this.parent.owner.resources.getString(R.string.menu_dl_audio_deleting));
        ((ProgressBar) this.parent.owner.contentView.findViewById(R.id.menu_dl_audio_pb)).setMax(this.totalCount);
        ((ProgressBar) this.parent.owner.contentView.findViewById(R.id.menu_dl_audio_pb)).setProgress(0);
        ((Button) this.parent.owner.contentView.findViewById(R.id.menu_dl_audio_cancel)).setVisibility(View.GONE);
        // The button row is hidden and the progress layout shown. DeleteProgressListener later
        // brings the hidden cancel button back as a hide button.
        this.parent.owner.contentView.findViewById(R.id.menu_dl_audio_btns_layout).setVisibility(View.GONE);
        this.parent.owner.contentView.findViewById(R.id.menu_dl_audio_downloading_layout).setVisibility(View.VISIBLE);
        // The new DeleteProgressListener keeps this instance so it can reach the panel views and
        // totalCount.
        DownloadManager.getInstance().downloadRange(this.suraFrom, this.ayahFrom, this.suraTo, this.ayahTo, this.count, new DeleteProgressListener(this));
    }
}
