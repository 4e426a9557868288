/*
 * Toggles playback from the translation panel: it always opens player tab 1 first, then pauses or
 * starts playing the panel's sura and aya.
 */
package org.ralvovia.mashafui;

import android.view.View;

import app.audio.AudioPlayer2;

class PlayClickListener implements View.OnClickListener {
    final TarjamaPanel controller;

    PlayClickListener(TarjamaPanel controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(final View v) {
        MainScreen.getInstance().openPlayerTab(1);

        // Button states 1 and 2 both lead to pause; any other state starts playback at the panel's
        // position.
        if(controller.playButton.getState()==2||controller.playButton.getState()==1)
            AudioPlayer2.getInstance().pause();
        else{
            AudioPlayer2.getInstance().play(controller.sura,controller.aya);
        }
    }
}
