/*
 * Dialog button listener for a delete confirmation. The isDownloaded check guards only the log
 * call. The item's type and index always go to the owner's finishManagerDelete.
 */
package org.ralvovia.mashafui;

import android.content.DialogInterface;
import android.util.Log;

import app.download.DownloadManager;
import org.ralvovia.extra.DownloadItem;

class DeleteConfirmListener2 implements DialogInterface.OnClickListener {
    final DownloadsMenu owner;
    final DownloadItem item;

    DeleteConfirmListener2(DownloadsMenu owner, DownloadItem item) {
        this.owner = owner;
        this.item = item;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (DownloadManager.getInstance().isDownloaded(item.type, item.index))
            Log.d("MENUDL", "deleteIn");
        owner.finishManagerDelete(item.type, item.index);
    }
}
