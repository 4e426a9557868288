/*
 * Click handler that asks the main screen to check a download for the item's type and index. It
 * then relabels the tafsir panel's download button as downloading and disables it, so further taps
 * do nothing.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.extra.DownloadItem;
import org.ralvovia.noortaiba.R;

class DownloadClickListener2 implements View.OnClickListener {
    final DownloadItem reader;
    final TafsirPanel owner;
    DownloadClickListener2(TafsirPanel ue, DownloadItem reader) {
        this.owner = ue;
        this.reader = reader;
    }

    @Override
    public void onClick(View v) {
        MainScreen.getInstance().postDownloadCheck(this.reader.type, this.reader.index);

        owner.downloadButton.setText(R.string.menu_dl_downloading);
        owner.downloadButton.setEnabled(false);
    }
}
