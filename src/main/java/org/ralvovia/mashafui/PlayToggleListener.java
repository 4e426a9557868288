/*
 * Click handler for the tafsir panel's play button. It switches the player to tab 2, then pauses
 * when the button's state is 1 or 2, and otherwise starts playback at the panel's sura and aya.
 */
package org.ralvovia.mashafui;

import android.view.View;

import app.audio.AudioPlayer2;

class PlayToggleListener implements View.OnClickListener {
    final TafsirPanel menu;
    PlayToggleListener(TafsirPanel ue) {
        this.menu = ue;
    }

    @Override
    public void onClick(View view) {
        MainScreen.getInstance().openPlayerTab(2);
        if (this.menu.playBtn.getState() == 2
                || this.menu.playBtn.getState() == 1) {
            AudioPlayer2.getInstance().pause();
        } else {
            AudioPlayer2.getInstance().play(this.menu.suraNumber, this.menu.ayaNumber);

        }
    }
}
