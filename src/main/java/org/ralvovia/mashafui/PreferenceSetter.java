/*
 * Runnable that, when run, saves a follow setting for the player menu's current tab: tab 0 sets
 * tilawa, 1 sets tarjama, and 2 sets tafsir. Any other tab saves nothing. The tab is read at run
 * time, not at construction.
 */
package org.ralvovia.mashafui;

import app.config.Preferences;

class PreferenceSetter implements Runnable {
    final PlayerMenu slidingLayer;
    final boolean value;
    
    PreferenceSetter(PlayerMenu audioPlayerPanel, boolean state) {
        this.slidingLayer = audioPlayerPanel;
        this.value = state;
    }

    @Override
    public void run() {
        if (slidingLayer.currentTab == 0) {
            Preferences.getInstance().setPlayerTilawaFollow(value);
        }

        if (slidingLayer.currentTab == 1) {
            Preferences.getInstance().setPlayerTarjamaFollow(value);
        }

        if (slidingLayer.currentTab == 2) {
            Preferences.getInstance().setPlayerTafsirFollow(value);
        }
    }
}
