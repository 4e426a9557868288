/*
 * Saves the tilawa download option to Preferences whenever its check box is toggled, using the new
 * checked state as the value.
 */
package org.ralvovia.mashafui;

import android.widget.CompoundButton;

import app.config.Preferences;

/**
 *  Listener for the tilawa download option check
 */
class TilawaDownloadCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PlayerMenu playerPanel;

    TilawaDownloadCheckListener(PlayerMenu playerPanel) {
        this.playerPanel = playerPanel;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Written on every change, including changes made in code through setChecked, which also
        // fires this listener.
        Preferences.getInstance().setTilawaDownload(isChecked);
    }
}
