package org.ralvovia.mashafui;

import android.widget.CompoundButton;

import app.config.Preferences;

/**
 * Check button listener of the translation's next automatically
 */
class TarjamaNextListener implements CompoundButton.OnCheckedChangeListener {
    final PlayerMenu playerPanel;

    TarjamaNextListener(PlayerMenu playerPanel) {
        this.playerPanel = playerPanel;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {

        Preferences.getInstance().putBoolean("prefPlayerTarjamaNext", isChecked);
    }
}
