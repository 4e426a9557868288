/*
 * Runnable that hides the seek bar's start label with INVISIBLE, so the label keeps its layout
 * space.
 */
package org.ralvovia.mashafui;

import android.view.View;

class HideViewTask implements Runnable {
    final MashafSeekBar seekBar;

    HideViewTask(MashafSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public void run() {
        seekBar.startLabel.setVisibility(View.INVISIBLE);
    }
}
