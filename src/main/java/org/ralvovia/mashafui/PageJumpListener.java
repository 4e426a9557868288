/*
 * On click, passes the host panel's current sura and aya to MainScreen.setShareData with the fixed
 * third argument 2.
 */
package org.ralvovia.mashafui;

import android.view.View;

class PageJumpListener implements View.OnClickListener {
    final TarjamaPanel host;

    PageJumpListener(TarjamaPanel host) {
        this.host = host;
    }

    public void onClick(View v) {
        MainScreen.getInstance().setShareData(host.sura, host.aya, 2);
    }
}
