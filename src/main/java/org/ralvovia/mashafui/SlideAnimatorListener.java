/*
 * Listener for a player panel animation. When the animation ends, both the root view and the
 * sliding layer become GONE; when it starts, the panel's animating flag is set to false.
 */
package org.ralvovia.mashafui;

import android.animation.Animator;
import android.view.View;

class SlideAnimatorListener implements Animator.AnimatorListener {
    final PlayerMenu panel;

    SlideAnimatorListener(PlayerMenu audioPanel) {
        this.panel = audioPanel;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.panel.rootView.setVisibility(View.GONE);
        this.panel.slidingLayer.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.panel.animating = false;
    }
}
