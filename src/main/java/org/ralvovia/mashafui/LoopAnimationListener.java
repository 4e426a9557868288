/*
 * Attached as an animation listener, it starts the loop button's out animation again each time an
 * animation ends, but only while the player panel's currentTab is 3.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.view.animation.Animation;

/**
 * Restarts the loop button animation while the loop tab is selected
 */
class LoopAnimationListener implements Animation.AnimationListener {
    final PlayerPanel player;

    LoopAnimationListener(PlayerPanel player) {
        this.player = player;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Log.d("myuser", "startLoopBtnAnimation 1");
        // Once currentTab changes, the next animation end starts nothing, so the cycle stops.
        if (this.player.currentTab == 3) {
            this.player.loopButton.startAnimation(this.player.loopOutAnimation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {}
}
