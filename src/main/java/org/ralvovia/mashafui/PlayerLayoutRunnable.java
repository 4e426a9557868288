package org.ralvovia.mashafui;

import android.widget.RelativeLayout;

import org.ralvovia.noortaiba.R;

class PlayerLayoutRunnable implements Runnable {
    final AudioPanel panel;

    PlayerLayoutRunnable(AudioPanel audioPanel) {
        this.panel = audioPanel;
    }

    @Override
    public void run() {
        // contentView must already be measured, or getMeasuredHeight returns 0.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.panel.panelLayout.getLayoutParams();
        int i = 0;
        if (this.panel.shadowEnabled) {
            i = (int) this.panel.resources.getDimension(R.dimen.shadow_width);
        }
        // The height is content plus shadow minus the fix height. For example, 300 + 4 − 20 gives
        // 284 px.
        layoutParams.height = (this.panel.contentView.getMeasuredHeight() + i) - ((int) this.panel.resources.getDimension(R.dimen.player_preview_fix_height));
        this.panel.panelLayout.setLayoutParams(layoutParams);
    }
}
