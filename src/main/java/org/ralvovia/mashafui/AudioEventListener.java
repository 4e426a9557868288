/*
 * Forwards start, stop and finish events from the download list to the DownloadsMenu, choosing the
 * call by item type. Types 0 and 1 go to the manager calls with the item's type and index. Type 2
 * passes the whole item to the mashaf calls. Other types cause no download call, though onFinish
 * still redraws the list.
 */
package org.ralvovia.mashafui;

import org.ralvovia.extra.DownloadItem;
import org.ralvovia.extra.DownloadListAdapter;

class AudioEventListener implements DownloadListAdapter.Listener {
    final DownloadsMenu manager;

    AudioEventListener(DownloadsMenu manager) {
        this.manager = manager;
    }

    @Override
    public void onStart(final DownloadItem item) {
        switch(item.type) {
            case 1:
            case 0:
                // The first flag is true here and false in onStop; that flag is the only
                // difference between the two cancel calls for these types.
                manager.cancelManagerDownload(item.type, item.index,true, false, true);
                break;
            case 2:
                manager.cancelMashafDownload(item,true,false);
                break;
        }
    }

    @Override
    public void onFinish(final DownloadItem item) {
        // The state is set before enqueuing, so the enqueue call already sees the item marked with
        // state 1.
        item.state=1;
        switch(item.type){
            case 1:
            case 0:
                manager.enqueueManagerDownload(item.type,item.index);
                break;
            case 2:
                manager.enqueueMashaf(item);
                break;
        }
        // This runs for every type, including unmatched ones, so rows redraw with the new state.
        manager.listView.invalidateViews();
    }

    @Override
    public void onStop(final DownloadItem item) {
        switch(item.type){
            case 1:
            case 0:
                manager.cancelManagerDownload(item.type,item.index,false,false,false);
                break;
            case 2:
                manager.cancelMashafDownload(item,false,false);
                break;
        }
    }
}
