/*
 * Click handler that calls the main screen's openHifdSlider, the same call the hifd item click
 * makes after setting playback.
 */
package org.ralvovia.mashafui;

import android.view.View;

class MenuCloseListener implements View.OnClickListener {
    final HifdListMenu menu;

    MenuCloseListener(HifdListMenu rc) {
        this.menu = rc;
    }

    @Override
    public void onClick(View v) {
        MainScreen.getInstance().openHifdSlider();
    }
}
