package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.extra.DownloadItem;
import org.ralvovia.noortaiba.R;

class DownloadClickListener3 implements View.OnClickListener {
    final TarjamaPanel owner;
    final DownloadItem item;

    DownloadClickListener3(TarjamaPanel owner, DownloadItem item) {
        this.owner = owner;
        this.item = item;
    }

    /**
     * Disabling the button stops further taps from posting another download check for the same
     * item.
     */
    public void onClick(View v) {
        MainScreen.getInstance().postDownloadCheck(item.type, item.index);
        owner.downloadButton.setText(R.string.menu_dl_downloading);
        owner.downloadButton.setEnabled(false);
    }
}
