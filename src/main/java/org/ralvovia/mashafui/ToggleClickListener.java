package org.ralvovia.mashafui;

import android.view.View;

import app.support.QuranConfig;

import org.ralvovia.extra.StateButton;

// When the StateButton is on and QuranConfig.currentAyah is 0, clears its on flag
// and shows the mini menu for it.
class ToggleClickListener implements View.OnClickListener {

    final MashafMapController slideMenu;

    ToggleClickListener(MashafMapController slideMenu) {
        this.slideMenu = slideMenu;
    }

    @Override
    public void onClick(View v) {
        StateButton state = (StateButton) v;
        if (!state.on) return;
        if (QuranConfig.currentAyah != 0) return;
        // on is cleared before the menu shows, so further taps return early until something sets
        // on back to true.
        state.on = false;
        slideMenu.showMiniMenuFor(v);
    }
}
