/*
 * Dialog handler that asks the DownloadManager singleton to release the icons for the bound
 * DownloadItem's index, whichever dialog button was pressed.
 */
package org.ralvovia.mashafui;

import android.content.DialogInterface;

import app.download.DownloadManager;
import org.ralvovia.extra.DownloadItem;

class BookmarkConfirmListener implements DialogInterface.OnClickListener {

    final DownloadsMenu drawer;
    final DownloadItem item;

    BookmarkConfirmListener(DownloadsMenu drawer, DownloadItem item) {
        this.drawer = drawer;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DownloadManager.getInstance().releaseIconsFor(item.index);
    }
}
