package org.ralvovia.mashafui;

import app.config.Preferences;

class PreferenceSetter implements Runnable {
    final AudioPanel slidingLayer;
    final boolean value;
    
    PreferenceSetter(AudioPanel audioPlayerPanel, boolean state) {
        this.slidingLayer = audioPlayerPanel;
        this.value = state;
    }

    /**
     * Stores the follow flag for player mode 0 tilawa, 1 tarjama or 2 tafsir. Any other mode
     * stores nothing.
     */
    @Override
    public void run() {
        if (slidingLayer.playerMode == 0) {
            Preferences.getInstance().setPlayerTilawaFollow(value);
        }

        if (slidingLayer.playerMode == 1) {
            Preferences.getInstance().setPlayerTarjamaFollow(value);
        }

        if (slidingLayer.playerMode == 2) {
            Preferences.getInstance().setPlayerTafsirFollow(value);
        }
    }
}
