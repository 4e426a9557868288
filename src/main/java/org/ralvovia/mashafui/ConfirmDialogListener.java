/*
 * Confirms an audio action: if playback was already running the player restarts, otherwise it
 * starts with -1 passed for both play arguments.
 */
package org.ralvovia.mashafui;

import android.content.DialogInterface;

import app.audio.AudioPlayer2;

/**
 *  Listener for audio play confirmation dialog
 */
class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final PlayerPanel panel;
    /**
     * Fixed when the dialog is built; it decides between a restart and a fresh play.
     */
    final boolean playing;

    ConfirmDialogListener(PlayerPanel panel, boolean playing) {
        this.panel = panel;
        this.playing = playing;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (this.playing) {
            AudioPlayer2.getInstance().restart();
        } else {
            AudioPlayer2.getInstance().play(-1, -1);
        }
    }
}
