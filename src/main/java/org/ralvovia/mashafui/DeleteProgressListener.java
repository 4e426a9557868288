/*
 * Progress callback for the audio delete operation. Each success increments a counter, advances
 * the progress bar and status text, and compares the counter with the bar maximum. When they are
 * equal, it turns the cancel button into a hide button wired to AudioDownloadResetListener and
 * shows a success message. The error and progress callbacks have empty bodies, so only successes
 * move the count.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.ralvovia.noortaiba.R;

import app.download.DownloadManager;

class DeleteProgressListener implements DownloadManager.DownloadListener {
    final DeleteConfirmListener owner;
    /**
     * Successful callbacks so far, starting at 0. It is both the progress value and the numerator
     * of the status text.
     */
    private int completedCount;
    private int errorCount;

    DeleteProgressListener(DeleteConfirmListener owner) {
        this.owner = owner;
        this.completedCount = 0;
        this.errorCount = 0;
    }

    /**
     * Reuses the cancel button that DeleteConfirmListener hid: relabels it, shows it again and
     * binds it to reset the panel.
     */
    private void showDeleteSuccess() {
        ((Button) this.owner.parent.owner.contentView.findViewById(R.id.menu_dl_audio_cancel)).setText(R.string.menu_dl_audio_hide);
        ((Button) this.owner.parent.owner.contentView.findViewById(R.id.menu_dl_audio_cancel)).setVisibility(View.VISIBLE);
        ((Button) this.owner.parent.owner.contentView.findViewById(R.id.menu_dl_audio_cancel)).setOnClickListener(new AudioDownloadResetListener(this));
        ((TextView) this.owner.parent.owner.contentView.findViewById(R.id.menu_dl_audio_text_message)).setText(this.owner.parent.owner.resources.getString(R.string.menu_dl_audio_delete_success));
    }

    @Override
    public void onSuccess(String message, int sura, int aya, int extra) {
        this.completedCount++;
        ((ProgressBar) this.owner.parent.owner.contentView.findViewById(R.id.menu_dl_audio_pb)).setProgress(this.completedCount);
        ((TextView) this.owner.parent.owner.contentView.findViewById(R.id.menu_dl_audio_text_state)).setText(this.owner.parent.owner.resources.getString(R.string.menu_dl_audio_deleting) + " (" + this.completedCount + "/" + this.owner.totalCount + " " + this.owner.parent.owner.resources.getString(R.string.general_aya) + ")");
        Log.d("MENUDL", "success : " + this.completedCount + " > " + sura + "/" + aya + "/" + extra);
        // The bar maximum was set to totalCount by DeleteConfirmListener. With totalCount 7, the
        // seventh success shows the message. Items reported through onError are not counted, so
        // the message appears only if every item succeeds.
        if (this.completedCount == ((ProgressBar) this.owner.parent.owner.contentView.findViewById(R.id.menu_dl_audio_pb)).getMax()) {
            this.showDeleteSuccess();
        }
    }

    @Override
    public void onError(String message, int sura, int aya, int extra) {
    }

    @Override
    public void onProgress(String message, int sura, int aya, int extra) {
    }
}
