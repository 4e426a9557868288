/*
 * Click handler bound to one sura and aya; a tap calls cancelManagerDownload on the DownloadsMenu
 * for that pair, with the fixed flags true, false, true.
 */
package org.ralvovia.mashafui;

import android.view.View;

class SelectAyaClickListener implements View.OnClickListener {
    final DownloadsMenu selector;
    final int sura;
    final int aya;

    SelectAyaClickListener(DownloadsMenu downloadsMenu, int sura, int aya) {
        this.selector = downloadsMenu;
        this.sura = sura;
        this.aya = aya;
    }

    public void onClick(View view) {
        selector.cancelManagerDownload(sura, aya, true, false, true);
    }
}
