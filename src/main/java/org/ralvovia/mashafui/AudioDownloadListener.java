/*
 * Tracks a batch audio download for the download menu. Each success or error from DownloadManager
 * advances one counter and updates the menu's progress bar, status text and a notification. When
 * that counter equals the bar's maximum, finishDownload posts the final notification, turns the
 * cancel button into a hide button and reports the outcome. Errors also count toward completion,
 * so failed files do not stop the batch from finishing. A non-null PlaybackListener then gets
 * onError if any file failed, or onComplete otherwise.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.audio.AudioController;
import app.download.DownloadManager;
import app.notification.NotificationHelper;

import org.ralvovia.noortaiba.R;

class AudioDownloadListener implements DownloadManager.DownloadListener {

    /**
     * Files finished either way; it is compared with the progress bar maximum, not with total.
     */
    private int completedCount;
    /**
     * Failed files only; it chooses the closing message and which callback fires.
     */
    private int errorCount;
    /**
     * total is only shown in the status text and folded into notificationId; the finish test uses
     * the bar maximum instead.
     */
    int total, reciterId, suraId, ayaId;
    AudioController.PlaybackListener callback;
    final DlAudioMenu owner;
    int pending;

    AudioDownloadListener(DlAudioMenu owner, int total, int reciterId,
                          int suraId, int ayaId, AudioController.PlaybackListener callback) {
        this.owner = owner;
        this.total = total;
        this.reciterId = reciterId;
        this.suraId = suraId;
        this.ayaId = ayaId;
        this.callback = callback;
        completedCount = 0;
        errorCount = 0;
        pending = 0;
    }

    @Override
    public void onSuccess(String ident, int reciterId, int suraId, int ayaId) {
        Log.d("TiAPI", "@@@ success " + reciterId + " : " + suraId + " > " + ayaId);
        completedCount++;
        ((ProgressBar) owner.contentView.findViewById(R.id.menu_dl_audio_pb)).setProgress(completedCount);
        ((TextView) owner.contentView.findViewById(R.id.menu_dl_audio_text_state)).setText(owner.resources.getString(R.string.menu_dl_audio_downloading) + " (" + completedCount + "/" + total + " " + owner.resources.getString(R.string.general_aya) + ")");
        Log.d("MENUDL", "success : " + completedCount + " > " + reciterId + "/" + suraId + "/" + ayaId);
        // Percentage from the bar maximum: with 30 of 120 files done, 30 * 100f / 120 = 25.
        NotificationHelper.getInstance().update(notificationId(), owner.resources.getString(R.string.notification_dl_start) + " " + DlAudioMenu.currentTitle, (int) ((completedCount * 100f) / ((ProgressBar) owner.contentView.findViewById(R.id.menu_dl_audio_pb)).getMax()), false);
        Log.d("TiAPI", "@@@ success , prog=" + completedCount + ", errors=" + errorCount + " max=" + ((ProgressBar) owner.contentView.findViewById(R.id.menu_dl_audio_pb)).getMax());
        // Equality, not greater-or-equal, so finishDownload runs once when the count reaches the
        // maximum; any later callback pushes the count past it and does not finish again.
        if (completedCount == ((ProgressBar) owner.contentView.findViewById(R.id.menu_dl_audio_pb)).getMax()) {
            finishDownload();
        }
    }

    /**
     * Swaps the cancel button's label and gives it a DownloadCancelListener built from this
     * listener, then writes the summary message.
     */
    private void finishDownload() {
        Log.d("TiAPI", "@@@ finished");
        NotificationHelper.getInstance().update(
                notificationId(),
                owner.resources.getString(R.string.notification_dl_finish) + " " + DlAudioMenu.currentTitle,
                100, true);
        ((Button) owner.contentView.findViewById(R.id.menu_dl_audio_cancel)).setText(R.string.menu_dl_audio_hide);
        ((Button) owner.contentView.findViewById(R.id.menu_dl_audio_cancel)).setOnClickListener(new DownloadCancelListener(this));
        // Two to ten errors use the menu_dl_audio_files string. A single error or eleven and more
        // use menu_dl_audio_file. For example, 3 errors take the first branch and 12 take the
        // second.
        if (errorCount > 1 && errorCount < 11) {
            ((TextView) owner.contentView.findViewById(R.id.menu_dl_audio_text_message)).setText(owner.resources.getString(R.string.menu_dl_audio_fail) + " " + errorCount + " " + owner.resources.getString(R.string.menu_dl_audio_files));
        } else if (errorCount > 0)
            ((TextView) owner.contentView.findViewById(R.id.menu_dl_audio_text_message)).setText(owner.resources.getString(R.string.menu_dl_audio_fail) + " " + errorCount + " " + owner.resources.getString(R.string.menu_dl_audio_file));
        else
            ((TextView) owner.contentView.findViewById(R.id.menu_dl_audio_text_message)).setText(owner.resources.getString(R.string.menu_dl_audio_success));
        if (callback != null) {
            if (errorCount > 0) {
                Log.d("TiAPI", "@@@ onError");
                callback.onError();
            } else {
                Log.d("TiAPI", "@@@ onComplete");
                callback.onComplete();
            }
        }
    }

    /**
     * Joined digits of reciterId, suraId, ayaId and total, parsed as a long and narrowed to int as
     * DlAudioMenu does for the same download.
     */
    private int notificationId() {
        // Example: reciter 3, sura 2, aya 1 and total 7 concatenate to "3217", giving 3217. A
        // longer digit string beyond the int range wraps when narrowed.
        return (int) Long.parseLong("" + reciterId + suraId + ayaId + total);
    }

    @Override
    public void onProgress(String ident, int reciterId, int suraId, int ayaId) {
        Log.d("TiAPI", "@@@ downloading " + reciterId + " : " + suraId + " > " + ayaId);
    }

    @Override
    public void onError(String ident, int reciterId, int suraId, int ayaId) {
        Log.d("TiAPI", "@@@ error " + reciterId + " : " + suraId + " > " + ayaId);
        // A failure still advances completedCount, so the batch can reach the bar maximum.
        completedCount++;
        errorCount++;
        ((ProgressBar) owner.contentView.findViewById(R.id.menu_dl_audio_pb)).setProgress(completedCount);
        ((TextView) owner.contentView.findViewById(R.id.menu_dl_audio_text_state)).setText(owner.resources.getString(R.string.menu_dl_audio_downloading) + " (" + completedCount + "/" + total + " " + owner.resources.getString(R.string.general_aya) + ")");
        Log.d("MENUDL", "error : " + completedCount + " > " + reciterId + "/" + suraId + "/" + ayaId);
        NotificationHelper.getInstance().update(notificationId(), owner.resources.getString(R.string.notification_dl_start) + " " + DlAudioMenu.currentTitle, (int) ((completedCount * 100f) / ((ProgressBar) owner.contentView.findViewById(R.id.menu_dl_audio_pb)).getMax()), false);
        Log.d("TiAPI", "@@@ error , prog=" + completedCount + ", errors=" + errorCount + " max=" + ((ProgressBar) owner.contentView.findViewById(R.id.menu_dl_audio_pb)).getMax());
        if (completedCount == ((ProgressBar) owner.contentView.findViewById(R.id.menu_dl_audio_pb)).getMax()) {
            finishDownload();
        }
    }

}
