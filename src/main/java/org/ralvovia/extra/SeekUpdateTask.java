package org.ralvovia.extra;

import android.view.View;

/**
 * The player bar's periodic update, once a second: hides the drag label and pointer and moves the
 * bar to the playing position. PlayerSeekListener stops it while the bar is dragged.
 */
class SeekUpdateTask implements Runnable {
    final PlayerSeekBar seekBar;

    SeekUpdateTask(PlayerSeekBar seekBar) {
        this.seekBar = seekBar;
        seekBar.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                SeekUpdateTask.this.seekBar.handler.removeCallbacks(SeekUpdateTask.this);
            }
        });
    }

    @Override
    public void run() {
        seekBar.currentTimeView.setVisibility(View.INVISIBLE);
        seekBar.pointerView.setVisibility(View.INVISIBLE);
        seekBar.setProgress(seekBar.getMax() - seekBar.currentTime);
        seekBar.handler.postDelayed(this, 1000);
    }
}
