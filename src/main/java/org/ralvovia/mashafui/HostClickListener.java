/*
 * On click, asks the host main screen to open all its side sliders.
 */
package org.ralvovia.mashafui;

import android.view.View;

class HostClickListener implements View.OnClickListener {
    final MainScreen host;

    HostClickListener(MainScreen host) {
        this.host = host;
    }

    @Override
    public void onClick(final View v) {
        host.openAllSideSlider();
    }
}
