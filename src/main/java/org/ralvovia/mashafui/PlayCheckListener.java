/*
 * Stores the auto-next tilawa option directly in Preferences each time its check box changes.
 */
package org.ralvovia.mashafui;

import android.widget.CompoundButton;

import app.config.Preferences;

/**
 * Check button listener of next automatically
 */
class PlayCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PlayerMenu playerPanel;

    PlayCheckListener(PlayerMenu playerPanel) {
        this.playerPanel = playerPanel;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {

        // Nothing else is updated here, so any code that needs the new value must read it from
        // Preferences.
        Preferences.getInstance().setPlayerTilawaNext(isChecked);
    }
}
