/*
 * Switch listener that saves each new checked state as the player's tafsir-next preference.
 */
package org.ralvovia.mashafui;

import android.widget.CompoundButton;

import app.config.Preferences;

class RepetitionListener implements CompoundButton.OnCheckedChangeListener {

    final PlayerMenu owner;

    RepetitionListener(PlayerMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        Preferences.getInstance().setPlayerTafsirNext(b);
    }
}
