/*
 * Forwards a position chosen on the player seek bar straight to the shared AudioPlayer through
 * seekTo, with no clamping here.
 */
package org.ralvovia.mashafui;

import org.ralvovia.extra.PlayerSeekBar;

import app.audio.AudioPlayer;

class PlayerSeekListener implements PlayerSeekBar.OnChangeListener {
    final PlayerMenu panel;

    PlayerSeekListener(PlayerMenu audioPanel) {
        this.panel = audioPanel;
    }

    @Override
    public void onPosition(int i) {
        AudioPlayer.getInstance().seekTo(i);
    }
}
