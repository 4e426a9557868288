/*
 * On click, asks the downloads drawer to cancel the mashaf download for the bound item, passing
 * false for both flags.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.extra.DownloadItem;

class ItemOpenClickListener implements View.OnClickListener {

    final DownloadsMenu drawer;
    final DownloadItem item;

    ItemOpenClickListener(DownloadsMenu drawer, DownloadItem item) {
        this.drawer = drawer;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        drawer.cancelMashafDownload(item, false, false);
    }
}
