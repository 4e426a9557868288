/*
 * Animator listener that marks the top slide menu as not shown when its animation starts, and sets
 * the sliding layer to GONE when the animation ends.
 */
package org.ralvovia.mashafui;

import android.animation.Animator;
import android.view.View;

class ShowHideAnimatorListener implements Animator.AnimatorListener {
    final TopSlideMenu holder;
    ShowHideAnimatorListener(TopSlideMenu ua) {
        this.holder = ua;
    }

    @Override
    public void onAnimationStart(Animator animator) {

        // The flag is cleared at the start, not the end, so menuShown is already false while the
        // animation is still running.
        holder.menuShown = false;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        holder.slidingLayer.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
