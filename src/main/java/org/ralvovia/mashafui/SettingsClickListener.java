package org.ralvovia.mashafui;

import android.view.View;

/**
 * On click, opens the main screen's search slider through openSearchSlider.
 */
class SettingsClickListener implements View.OnClickListener {
    final MainScreen screen;

    SettingsClickListener(MainScreen mainScreen) {
        this.screen = mainScreen;
    }

    @Override
    public void onClick(View view) {
        this.screen.openSearchSlider();
    }
}
