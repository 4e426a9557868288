/*
 * Listener on the loop button's fade-out animation. When the fade-out ends, it starts the panel's
 * fade-in on the same button, the second step of the sequence that startLoopAnimation begins.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.view.animation.Animation;

class LoopFadeOutListener implements Animation.AnimationListener {
    final PlayerPanel panel;
    LoopFadeOutListener(PlayerPanel m) {
        this.panel = m;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Log.d("myuser", "startLoopBtnAnimation 2");
        // loopInAnimation is already built at this point, because startLoopAnimation creates it
        // before starting the fade-out.
        panel.loopButton.startAnimation(panel.loopInAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
