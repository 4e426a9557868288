/*
 * Sizes the player's sliding layer from the measured height of the root view, so it must run after
 * layout has measured rootView.
 */
package org.ralvovia.mashafui;

import android.widget.RelativeLayout;

import org.ralvovia.noortaiba.R;

class PlayerLayoutRunnable implements Runnable {
    final PlayerMenu panel;

    PlayerLayoutRunnable(PlayerMenu audioPanel) {
        this.panel = audioPanel;
    }

    @Override
    public void run() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.panel.slidingLayer.getLayoutParams();
        int i = 0;
        if (this.panel.shadowEnabled) {
            i = (int) this.panel.r.getDimension(R.dimen.shadow_width);
        }
        // The height is the root height, plus the shadow width when shadows are on, minus
        // player_preview_fix_height; for example, 800 + 10 - 120 = 690 px.
        layoutParams.height = (this.panel.rootView.getMeasuredHeight() + i) - ((int) this.panel.r.getDimension(R.dimen.player_preview_fix_height));
        this.panel.slidingLayer.setLayoutParams(layoutParams);
    }
}
